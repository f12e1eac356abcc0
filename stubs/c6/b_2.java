// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): reads a bid response (BidResponse.fromJson) from the auction's JSON answer.
package c6;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class b_2 {
    private b_2() {
    }

    public static c_2 a(c_2.Companion companion, String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        c_2 bid = new c_2();
        bid.a = object.getString("type");
        bid.b = object.optString("auction_id", "");
        bid.h = object.optInt("height");
        bid.i = object.optInt("width");
        bid.j = object.optInt("is_interstitial");
        bid.k = object.getString("markup");
        bid.l = object.getString("network");
        bid.m = object.optString("placement_id", null);
        bid.n = object.optInt("is_mraid");
        bid.o = object.optString("position", "");
        JSONObject trackers = object.optJSONObject("trackers");
        if (trackers != null) {
            for (Iterator<String> keys = trackers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray urls = trackers.getJSONArray(key);
                String[] values = new String[urls.length()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = urls.getString(i);
                }
                bid.p.put(key, values);
            }
        }
        return bid;
    }
}
