/*
 * Wraps a JSON object of player options and builds one shared default before any instance is used.
 * To build it, the value 1 and the name controls go to a factory, whose json becomes the default.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PlayerOptions {

  public static final PlayerOptions DEFAULT;
  public final JSONObject json;

  static {
    FiltersAdapterFactory factory = new FiltersAdapterFactory();

    int defaultControls = 1;
    factory.put(defaultControls, "controls");

    DEFAULT = new PlayerOptions(factory.json);
  }

  public PlayerOptions(JSONObject json) {
    this.json = json;
  }

  @Override
  public String toString() {
    // Returns the JSON text, and the check guarantees that text is non-null.
    String jsonString = json.toString();
    Intrinsics.checkNotNullExpressionValue(jsonString, "playerOptions.toString()");
    return jsonString;
  }
}
