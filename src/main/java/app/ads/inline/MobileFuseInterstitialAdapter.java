/*
 * Wraps a MobileFuse interstitial as a BaseAdAdapter and as its listener, and uses pendingShow to
 * link show requests with loading. showWhenReady records the request and calls showAd at once if
 * the state is 2. onAdLoaded sets state 1 and calls showAd if a request was recorded earlier.
 */
package app.ads.inline;

import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.internal.mute.MutableAd;
import app.loading.Ad;
import runtime.NullChecks;

public final class MobileFuseInterstitialAdapter extends BaseAdAdapter implements MobileFuseInterstitialAd.Listener {

    public final MobileFuseInterstitialAd interstitialAd;

    public MobileFuseInterstitialAdapter(Ad nimbusAd, MobileFuseInterstitialAd interstitialAd) {
        super(nimbusAd);
        NullChecks.checkNotNullParameter(nimbusAd, "nimbusAd");
        this.interstitialAd = interstitialAd;
        this.pendingShow = false;
    }

    @Override
    public MutableAd getMutableAd() {
        return interstitialAd;
    }

    @Override
    public void showWhenReady() {
        // The flag is set even when the ad is not shown now, so a later onAdLoaded still shows it.
        this.pendingShow = true;
        if (state == 2) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoaded() {
        setState(1);
        if (pendingShow) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void destroy() {
        // Only the state changes here. Unlike the banner adapter, this method makes no SDK call.
        if (state != 5) {
            setState(11);
        }
    }
}
