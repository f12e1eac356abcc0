// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): a log handler.
package h8;

import java.util.Map;

public interface c_2 {
    void a(int level, String message, Throwable error, Map<String, Object> attributes);
}
