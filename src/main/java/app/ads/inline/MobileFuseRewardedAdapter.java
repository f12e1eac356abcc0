/*
 * Uses the same show-on-load flow as the interstitial adapter, but for a MobileFuse rewarded ad.
 * It also tracks the reward: onUserEarnedReward moves the adapter to state 9. destroy changes only
 * the state and leaves the SDK ad alone.
 */
package app.ads.inline;

import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.internal.mute.MutableAd;
import app.loading.Ad;
import runtime.NullChecks;

public final class MobileFuseRewardedAdapter extends BaseAdAdapter implements MobileFuseRewardedAd.Listener {

    public final MobileFuseRewardedAd rewardedAd;

    public MobileFuseRewardedAdapter(Ad nimbusAd, MobileFuseRewardedAd rewardedAd) {
        super(nimbusAd);
        NullChecks.checkNotNullParameter(nimbusAd, "nimbusAd");
        this.rewardedAd = rewardedAd;
        this.pendingShow = false;
    }

    @Override
    public MutableAd getMutableAd() {
        return rewardedAd;
    }

    @Override
    public void showWhenReady() {
        // Records the request before checking the state, so a show requested before loading
        // finishes is carried out by onAdLoaded.
        this.pendingShow = true;
        if (state == 2) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdLoaded() {
        setState(1);
        if (pendingShow) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void destroy() {
        if (state != 5) {
            setState(11);
        }
    }

    @Override // MobileFuseRewardedAd.Listener
    public void onUserEarnedReward() {
        // Earning the reward is reported only through this state change.
        setState(9);
    }
}
