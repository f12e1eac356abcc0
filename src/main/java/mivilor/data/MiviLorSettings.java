package mivilor.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The social hub's cache settings: the preferences file that holds the cached feed and the time
 * it expires ("cache_expiry_time", milliseconds since the epoch).
 */
public final class MiviLorSettings {
    public static final String FILE_NAME = "mocha_social_hub_cache";
    public static final String KEY_EXPIRY = "cache_expiry_time";

    public final SharedPreferences sharedPreferences;

    public MiviLorSettings(Context context) {
        this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public MiviLorSettings(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
