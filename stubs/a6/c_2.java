// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the SDK's logger.
package a6;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    /** Logs a message at an android.util.Log priority. */
    public static void a(int priority, String message) {
        Log.println(priority, "Nimbus", String.valueOf(message));
    }
}
