package wallpapers.studio.com.dcwallpapers.network;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one lazily built Retrofit that every caller shares; once it is built, later calls return
 * the same instance.
 */
public final class RetrofitClient {

    private static Retrofit retrofitInstance;

    public static Retrofit getRetrofit() {
        // A new interceptor is made on every call, but only the first build attaches one. BODY
        // level logs full request and response bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (retrofitInstance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            Utils.checkNotNull("http://203.0.113.10:8002", "baseUrl == null");
            // HttpUrl.parse returns null instead of throwing on bad text, so the null check below
            // is what rejects it.
            HttpUrl httpUrl = HttpUrl.parse("http://203.0.113.10:8002");
            if (httpUrl == null) {
                throw new IllegalArgumentException("Illegal URL: " + "http://203.0.113.10:8002");
            }
            Utils.checkNotNull(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.pathSegments();
            // Retrofit requires a base URL that ends in a slash. A bare host and port parses to
            // path "/", whose only segment is "", so this passes.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            builder.baseUrl = httpUrl;
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.interceptors.add(httpLoggingInterceptor);
            okBuilder.x_2 = Util.a("timeout", TimeUnit.SECONDS);
            okBuilder.y = Util.a("timeout", TimeUnit.SECONDS);
            builder.callFactory = Utils.checkNotNull(Utils.checkNotNull(new OkHttpClient(okBuilder), "client == null"),
                    "factory == null");
            // The Gson converter turns JSON response bodies into the model classes that ImageApi
            // declares.
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            builder.converterFactories.add(Utils.checkNotNull(converterFactory, "factory == null"));
            retrofitInstance = builder.build();
        }
        return retrofitInstance;
    }
}
