// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): a feature's scope (its data writer).
package e8;

public final class b_2 {
    public final g9.f_2 b;

    public b_2(g9.f_2 writer) {
        this.b = writer;
    }
}
