/*
 * Checks the JSON body that an AdRequest2 encodes for a placement. The body must hold one entry
 * carrying the placement name as its position, OMID partner name and version under extra.extras,
 * and the Nimbus session id under extras. The body helper encodes requestData with the serializer
 * reached through ActivationSettings and parses the text back into a JsonObject. The assertions
 * therefore read the encoded output.
 */
package app.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import activation.config.ActivationSettings;
import com.adsbynimbus.Nimbus;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequest2Test {
    private static JsonObject body(AdRequest2 request) {
        // The round trip through a string means the checks see what serialization produced, not
        // the fields of the in-memory object.
        String json = ActivationSettings.json.encodeToString(ActivationSettings.Companion.serializer(), request.requestData);
        return JsonElementKt.getJsonObject(ActivationSettings.json.parseToJsonElement(json));
    }

    private static String text(JsonObject object, String key) {
        // getContent gives a primitive's text without quotes. A missing key hands null to
        // getJsonPrimitive, and the check fails there.
        return JsonElementKt.getJsonPrimitive(object.get(key)).getContent();
    }

    @Test
    public void requestBodyCarriesOneSlotForThePlacementWithOmidAndSession() {
        AdRequest2 request = new AdRequest2("above_keyboard");
        JsonObject body = body(request);

        // Only the first entry is read; it must carry the placement name given to the constructor.
        JsonObject slot = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(body.get("entries")).get(0));
        assertEquals("above_keyboard", text(JsonElementKt.getJsonObject(slot.get("placement")), "position"));
        JsonObject source = JsonElementKt.getJsonObject(JsonElementKt.getJsonObject(body.get("extra")).get("extras"));
        assertEquals("Adsbynimbus", text(source, "omidpn"));
        assertEquals("2.19.2", text(source, "omidpv"));
        // The session id must equal the Nimbus SDK's static sessionId.
        assertEquals(Nimbus.sessionId, text(JsonElementKt.getJsonObject(body.get("extras")), "session_id"));
    }

    @Test
    public void resetOmidParamsPutsBackTheMeasurementPartner() {
        AdRequest2 request = new AdRequest2("gif_panel");
        // The map is changed directly, so the next assertion confirms the partner name really
        // differs before the reset.
        request.requestData.extra.extras.put("omidpn", "Google");
        assertNotEquals("Adsbynimbus", request.requestData.extra.extras.get("omidpn"));

        // The reset must bring back the partner name, and this must show in a freshly encoded
        // body, not only in the map.
        request.resetOmidParams();

        JsonObject source = JsonElementKt.getJsonObject(JsonElementKt.getJsonObject(body(request).get("extra")).get("extras"));
        assertEquals("Adsbynimbus", text(source, "omidpn"));
    }
}
