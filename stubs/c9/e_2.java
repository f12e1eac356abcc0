// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the SDK's internal logger.
package c9;

public interface e_2 {
    void a(int level, a9.f_2 target, String message, Throwable error);

    default void a(int level, a9.f_2 target, String message) {
        a(level, target, message, null);
    }
}
