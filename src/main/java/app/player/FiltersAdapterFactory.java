package app.player;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builder of the player options: collects named values into a JSON object.
 */
public final class FiltersAdapterFactory {
    public final JSONObject json = new JSONObject();

    /** Puts value under name. */
    public void put(int value, String name) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException("Illegal JSON value " + name + ": " + value, e);
        }
    }
}
