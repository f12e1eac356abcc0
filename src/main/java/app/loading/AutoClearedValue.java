package app.loading;

import app.ads.inline.AdPresenterListener;
import app.bidding.NimbusAd;

/** The listener of an inline ad load: the auction's ad, then the rendered presenter, or an error. */
public interface AutoClearedValue extends AdPresenterListener, ErrorListener {
    void onAdResponse(NimbusAd ad);
}
