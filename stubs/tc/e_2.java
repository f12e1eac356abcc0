// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the handler of a logger made before the SDK started, which drops every log.
package tc;

import java.util.Map;

public final class e_2 implements h8.c_2 {
    @Override
    public void a(int level, String message, Throwable error, Map<String, Object> attributes) {}
}
