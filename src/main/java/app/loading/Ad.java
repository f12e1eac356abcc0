package app.loading;

import java.util.Collection;

import tracking.Verification;

/**
 * An ad that an auction returned, as the renderers read it. The Nimbus response's NimbusAd is one;
 * HtmlAdWrapper wraps one with its markup prepared for a web view.
 */
public interface Ad {

    /** The markup: HTML, VAST, or the bidding token of a mediated network. */
    String getHtml();

    /** The auction id. */
    String getCreativeId();

    /** The tracker URLs of an event (ordinal plus one), or null. */
    Collection getEventUrls(int event);

    /** The height in dp. */
    int getDuration();

    /** The placement id of the winning network, if it named one. */
    String getClickUrl();

    /** The measurement scripts to load beside the creative. */
    Verification[] getResources();

    /** The winning network. */
    String getAdFormat();

    /** The width in dp. */
    int getSize();

    /** Whether the markup uses MRAID. */
    boolean isClosable();

    /** Whether the ad is an interstitial (shown fullscreen). */
    boolean isRewarded();

    String position();

    /** "static", "video" or "native". */
    String type();

    default String network() {
        return getAdFormat();
    }

    default String getPlacementId() {
        return getClickUrl();
    }

    default int getHeight() {
        return getDuration();
    }

    default int getWidth() {
        return getSize();
    }

    default String getBiddingToken() {
        return getHtml();
    }
}
