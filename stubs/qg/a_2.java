// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the sampler that keeps every log (rate 100).
package qg;

public final class a_2 {
    public final boolean a() {
        return true;
    }
}
