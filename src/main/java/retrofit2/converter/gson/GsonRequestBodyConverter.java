package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Serializes a value into a UTF-8 body typed application/json, honouring the Gson instance's
 * non-executable prefix, pretty-printing and null settings.
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.b("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public final RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    // JSON writer set up from the Gson instance's settings
    if (gson.generateNonExecutableJson) {
      // Written to the raw writer before the JsonWriter wraps it, so the prefix comes first and is
      // not escaped as JSON.
      writer.write(")]}'\n");
    }
    com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(writer);
    if (gson.prettyPrinting) {
      String separator;
      if ("  ".length() == 0) {
        jsonWriter.indent = null;
        separator = ":";
      } else {
        jsonWriter.indent = "  ";
        separator = ": ";
      }
      jsonWriter.separator = separator;
    }
    jsonWriter.serializeNulls = gson.serializeNulls;
    adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this could
    // give a truncated body.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.l());
  }
}
