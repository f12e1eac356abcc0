// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the ad manager (NimbusAdManager); requests get no fill.
package z5;

public final class f_2 {
    public f_2() {
    }
}
