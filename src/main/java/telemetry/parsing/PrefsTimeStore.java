/*
 * Wraps the SharedPreferences from which CachedClock reads, and clears, its cached time-sync
 * values.
 */
package telemetry.parsing;

import android.content.SharedPreferences;

import clock.d_2;

public final class PrefsTimeStore implements d_2 {

    public final SharedPreferences prefs;

    public PrefsTimeStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
