/*
 * Creates MobileFuse banner, interstitial and rewarded ads from an Ad's placement id and bidding
 * token, and attaches each SDK ad to an adapter that also acts as its listener. render builds a
 * muted banner sized from the Ad's dimensions, adds it to the container and hands the adapter to
 * the forwarding listener. loadFullscreenAd builds a rewarded ad for type "video" and an
 * interstitial for any other type, then returns its adapter. Both methods turn any Throwable into
 * a Failure value. render reports a failure to the listener as a NimbusError, while
 * loadFullscreenAd logs it and returns null.
 */
package app.ads.inline;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adsdk.Logger;
import com.mobilefuse.sdk.MobileFuseBannerAd;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import app.loading.Ad;
import app.loading.NimbusError;
import outcome.Failure;
import outcome.Outcome;
import outcome.UnitValue;
import ads.render.ForwardingAdListener;
import results.ResultUtils;
import runtime.NullChecks;

public final class MobileFuseAdFactory implements InlineRenderer, AdRendererFactory {

    /**
     * The factory keeps no per-call state, so one shared instance serves every call.
     */
    public static final MobileFuseAdFactory INSTANCE = new MobileFuseAdFactory();

    @Override
    public void render(Ad ad, ViewGroup container, ForwardingAdListener adListener) {
        NullChecks.checkNotNullParameter(ad, "ad");
        NullChecks.checkNotNullParameter(container, "container");
        Object failure;
        // Anything thrown in this block, including a failed placement-id check, is caught below
        // and stored as a Failure instead of propagating.
        try {
            Context context = container.getContext();
            String placementId = ad.getPlacementId();
            NullChecks.checkNotNull(placementId);
            MobileFuseBannerAd.AdSize adSize;
            int height = ad.getHeight();
            // Size mapping: height 50 gives BANNER_300x50 at width 300, BANNER_320x50 at width 320
            // and adaptive at any other width. Height 90 gives 728x90 whatever the width, height
            // 250 gives 300x250, and any other height gives adaptive. For example, 320x50 maps to
            // BANNER_320x50, 320x90 to BANNER_728x90 and 300x600 to adaptive.
            if (height == 50) {
                int width = ad.getWidth();
                adSize = width != 300 ? width != 320 ? MobileFuseBannerAd.AdSize.BANNER_ADAPTIVE : MobileFuseBannerAd.AdSize.BANNER_320x50 : MobileFuseBannerAd.AdSize.BANNER_300x50;
            } else if (height == 90) {
                adSize = MobileFuseBannerAd.AdSize.BANNER_728x90;
            } else if (height != 250) {
                adSize = MobileFuseBannerAd.AdSize.BANNER_ADAPTIVE;
            } else {
                adSize = MobileFuseBannerAd.AdSize.BANNER_300x250;
            }

            MobileFuseBannerAd bannerAd = new MobileFuseBannerAd(
                    context,
                    placementId,
                    adSize
            );
            bannerAd.setMuted(true);
            MobileFuseBannerAdapter adapter = new MobileFuseBannerAdapter(ad, bannerAd);
            // The adapter becomes the listener before loading starts, so callbacks from the load
            // reach it.
            bannerAd.setListener(adapter);
            bannerAd.loadAdFromBiddingToken(ad.getBiddingToken());
            // The banner view is added to the container at once, before the load has finished.
            container.addView(bannerAd);

            // The adapter reaches the listener only if every step above succeeded. If any step
            // throws, onPresenterReady is skipped and an error event is sent instead.
            adListener.onPresenterReady(adapter);

            failure = UnitValue.INSTANCE;
        } catch (Throwable th) {
            failure = ResultUtils.createFailure(th);
        }

        // The result is non-null only when failure holds a Failure from the catch block. On
        // success, failure holds UnitValue.
        Throwable error = Outcome.exceptionOrNull(failure);
        if (error != null) {
            String errorMsg = androidx.constraintlayout.widget.i_2.i("Error loading MobileFuse Ad ", ad.getPlacementId());
            // Errors reach the listener as a NimbusError with code 4 and the cause attached,
            // rather than being thrown to the caller.
            adListener.onEvent(new NimbusError(4, errorMsg, error));
        }
    }

    @Override
    public AdPresenter loadFullscreenAd(Activity activity, Ad ad) {
        NullChecks.checkNotNullParameter(ad, "ad");
        Object failure;
        try {
            BaseAdAdapter adapter;
            // Only an ad type equal to "video" gets a rewarded ad, and every other type gets an
            // interstitial.
            if (NullChecks.areEqual(ad.type(), "video")) {
                String placementId = ad.getPlacementId();
                NullChecks.checkNotNull(placementId);
                MobileFuseRewardedAd rewarded = new MobileFuseRewardedAd(
                        activity,
                        placementId
                );
                rewarded.setMuted(true);
                MobileFuseRewardedAdapter rewardedAdapter = new MobileFuseRewardedAdapter(ad, rewarded);
                adapter = rewardedAdapter;
                rewarded.setListener(rewardedAdapter);
                rewarded.loadAdFromBiddingToken(ad.getBiddingToken());
            } else {
                String placementId = ad.getPlacementId();
                NullChecks.checkNotNull(placementId);
                MobileFuseInterstitialAd interstitial = new MobileFuseInterstitialAd(
                        activity,
                        placementId
                );
                interstitial.setMuted(true);
                MobileFuseInterstitialAdapter interstititalAdapter = new MobileFuseInterstitialAdapter(ad, interstitial);
                adapter = interstititalAdapter;
                interstitial.setListener(interstititalAdapter);
                interstitial.loadAdFromBiddingToken(ad.getBiddingToken());
            }
            failure = adapter;
        } catch (Throwable th) {
            failure = ResultUtils.createFailure(th);
        }

        Throwable error = Outcome.exceptionOrNull(failure);
        if (error != null) {
            Logger.log(5, "Error loading Mobile Fuse Ad: " + error.getLocalizedMessage());
        }

        // On failure the method returns null instead of throwing, after logging at level 5, so
        // callers must handle a null presenter.
        Object obj = failure instanceof Failure ? null : failure;
        return (BaseAdAdapter) obj;
    }
}
