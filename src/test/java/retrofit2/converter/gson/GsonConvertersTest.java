/*
 * Checks the JSON converter that the network layer builds from a Gson instance, using this app's
 * category models. One helper runs a model through the factory's request-body converter and the
 * other runs a JSON string through its response-body converter. The tests compare the results with
 * literal JSON under different Gson settings.
 */
package retrofit2.converter.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.stream.MalformedJsonException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoriesResponse;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoryItem;

public class GsonConvertersTest {

    private static final Annotation[] NONE = new Annotation[0];

    @SuppressWarnings("unchecked")
    private static String encode(Gson gson, HeroesCategoryItem item) throws Exception {
        Converter<HeroesCategoryItem, RequestBody> converter = (Converter<HeroesCategoryItem, RequestBody>)
                new GsonConverterFactory(gson).requestBodyConverter(HeroesCategoryItem.class, NONE, NONE, null);
        RequestBody body = converter.convert(item);
        assertEquals(MediaType.parse("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    private static HeroesCategoriesResponse decode(Gson gson, String json) throws Exception {
        return (HeroesCategoriesResponse) new GsonConverterFactory(gson)
                .responseBodyConverter(HeroesCategoriesResponse.class, NONE, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void requestBodiesAreJsonInTheGsonSettings() throws Exception {
        HeroesCategoryItem item = new HeroesCategoryItem();
        item.id = 3;
        item.name = "Night Guard";

        // Plain Gson leaves out the null image field, while serializeNulls writes it as null; both
        // strings keep the fields in declared order.
        assertEquals("{\"id\":3,\"name\":\"Night Guard\"}", encode(new Gson(), item));
        assertEquals("{\"id\":3,\"name\":\"Night Guard\",\"image\":null}",
                encode(new GsonBuilder().serializeNulls().create(), item));
    }

    @Test
    public void repliesDecodeWholeAndTrailingTokensAreRejected() throws Exception {
        // The count member has no field in the model and is skipped, and a literal null for next
        // decodes to a null string.
        HeroesCategoriesResponse page = decode(new Gson(), "{\"count\": 1, \"next\": null, \"results\": [{\"id\": 7, \"name\": \"Iron Harbor\", \"image\": \"http://h/m.png\"}]}");
        assertEquals(null, page.next);
        assertEquals("Iron Harbor", page.results.get(0).name);

        try {
            decode(new Gson(), "{\"results\": []} {}");
            fail("trailing tokens were accepted");
        } catch (MalformedJsonException expected) {
            // strict, as the Gson instance is
        }
        // A lenient reader accepts a second top-level value. Reading therefore stops after the
        // first object, and the converter's own check that the document was fully consumed throws
        // instead, with the message asserted below.
        try {
            decode(new GsonBuilder().setLenient().create(), "{\"results\": []} {}");
            fail("trailing tokens were accepted");
        } catch (JsonIOException expected) {
            assertEquals("JSON document was not fully consumed.", expected.getMessage());
        }
    }
}
