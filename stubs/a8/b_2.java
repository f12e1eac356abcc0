// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the SDK's own internal logger, which writes to the platform log.
package a8;

import android.util.Log;

public final class b_2 {
    public static final c9.e_2 a = (level, target, message, error) -> Log.println(level, "Datadog", error == null ? message : message + "\n" + Log.getStackTraceString(error));

    private b_2() {}
}
