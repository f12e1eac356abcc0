// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the winning bid of a response.
package c6;

public final class c_2 {
    /** The ad type ("static", "video", "native"). */
    public String a;
    /** The auction id. */
    public String b;
    /** 1 when the ad is an interstitial. */
    public int j;
    /** The ad's markup (HTML, VAST or a bidding token). */
    public String k;
    /** 1 when the markup uses MRAID. */
    public int n;
    /** The position the ad was requested for. */
    public String o;
    /** The event trackers: "impression_trackers" and "click_trackers" to String[]. */
    public java.util.Map p = new java.util.HashMap();

    public static final Companion Companion = new Companion();

    /** The response's JSON reader (b_2.a). */
    public static final class Companion {
    }

    public String l;
    public String m;
    /** The ad's height and width in dp. */
    public int h;
    public int i;

    /** The network that won (l). */
    public String getNetwork() {
        return l;
    }

    /** The ad's content type (m). */
    public String getAdContentType() {
        return m;
    }
}
