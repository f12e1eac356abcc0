// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the ad a response carries (NimbusAd), read by the project's ad code as an app.loading.Ad.
package z5;

import java.util.Collection;

public interface b_2 extends app.loading.Ad {
    /** The markup. */
    String a();

    /** The auction id. */
    String b();

    /** The trackers for an event (ordinal plus one). */
    Collection c(int event);

    /** The height in dp. */
    int d();

    /** The placement id. */
    String e();

    /** The verification scripts. */
    tracking.Verification[] f();

    /** The network. */
    String g();

    /** The width in dp. */
    int h();

    /** Whether the markup uses MRAID. */
    boolean i();

    /** Whether the ad is an interstitial. */
    boolean j();

    @Override
    default String getHtml() {
        return a();
    }

    @Override
    default String getCreativeId() {
        return b();
    }

    @Override
    default Collection getEventUrls(int event) {
        return c(event);
    }

    @Override
    default int getDuration() {
        return d();
    }

    @Override
    default String getClickUrl() {
        return e();
    }

    @Override
    default tracking.Verification[] getResources() {
        return f();
    }

    @Override
    default String getAdFormat() {
        return g();
    }

    @Override
    default int getSize() {
        return h();
    }

    @Override
    default boolean isClosable() {
        return i();
    }

    @Override
    default boolean isRewarded() {
        return j();
    }
}
