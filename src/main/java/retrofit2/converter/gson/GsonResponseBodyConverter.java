/*
 * Parses a response body into a value with the adapter, reading it through a JsonReader that the
 * Gson instance sets up, and closes the body afterwards.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public final T convert(ResponseBody value) throws IOException {
    // reuse the body's character stream, creating and storing it on first use
    JsonReader jsonReader = gson.newJsonReader(value.charStream());

    try {
      T result = adapter.read(jsonReader);
      // Any token left after the value fails the parse instead of being ignored. For example, a
      // body of {}{} reads the first object and then throws here.
      if (jsonReader.peek() 
          != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed whether reading succeeds or throws.
      value.close();
    }
  }
}
