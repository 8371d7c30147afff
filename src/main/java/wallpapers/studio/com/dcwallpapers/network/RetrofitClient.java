/*
 * Builds one shared Retrofit instance on the first call and returns it on every later call. The
 * instance gets OkHttp logging of full request and response bodies, 30-second connect and read
 * timeouts, and Gson JSON conversion. The base URL is parsed and checked before use, so a bad
 * value throws IllegalArgumentException on the first call.
 */
package wallpapers.studio.com.dcwallpapers.network;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * Null until the first getRetrofit call builds it.
     */
    private static Retrofit retrofitInstance;

    /**
     * The API's base URL; the system property "wallpapers.api.url" points it elsewhere.
     */
    private static final String BASE_URL = System.getProperty("wallpapers.api.url", "http://203.0.113.10:8002");

    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of each request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (retrofitInstance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            Objects.requireNonNull(BASE_URL, "baseUrl == null");
            HttpUrl httpUrl = HttpUrl.parse(BASE_URL);
            if (httpUrl == null) {
                throw new IllegalArgumentException("Illegal URL: " + BASE_URL);
            }
            Objects.requireNonNull(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            builder.baseUrl(httpUrl);
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            okBuilder.addInterceptor(httpLoggingInterceptor);
            okBuilder.connectTimeout(30, TimeUnit.SECONDS);
            okBuilder.readTimeout(30, TimeUnit.SECONDS);
            builder.client(okBuilder.build());
            // Responses are parsed into the model classes by a default Gson.
            builder.addConverterFactory(new GsonConverterFactory(new Gson()));
            retrofitInstance = builder.build();
        }
        return retrofitInstance;
    }
}
