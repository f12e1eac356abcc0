package flags;

import android.content.Context;

import prefs.PrefsUtils;

/** One-way flags of the app (set once an event has happened), kept in the default preferences. */
public final class FlagStore {
    private FlagStore() {
    }

    /** Records that [flag] has happened. */
    public static void mark(Context context, String flag) {
        PrefsUtils.getDefaultPrefs(context).edit().putBoolean(flag, true).apply();
    }
}
