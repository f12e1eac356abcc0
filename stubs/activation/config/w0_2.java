// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): an OpenRTB impression.
package activation.config;

public final class w0_2 {
    public u_2 a;
    public d2_2 b;
    /** 1 for an interstitial. */
    public int d;
}
