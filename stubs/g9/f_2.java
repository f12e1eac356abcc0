// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the writer that stores events for upload; with no Datadog intake here it keeps none.
package g9;

public final class f_2 {
    public void a(Object event) {}
}
