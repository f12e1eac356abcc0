// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the logger, which hands each log to its handler.
package d8;

import java.util.Map;

public final class a_2 {
    public final h8.c_2 a;

    public a_2(h8.c_2 handler) {
        this.a = handler;
    }

    public final void b(int level, String message, Throwable error, Map<String, Object> attributes) {
        a.a(level, message, error, attributes);
    }
}
