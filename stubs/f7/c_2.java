// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the SDK's process-wide state (the registered core and whether it is initialized).
package f7;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 {
    public static volatile a9.j_2 a;
    public static final AtomicBoolean c = new AtomicBoolean(false);

    private c_2() {}
}
