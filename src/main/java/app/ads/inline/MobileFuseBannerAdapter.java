/*
 * Adapts a MobileFuse banner to BaseAdAdapter. The banner serves as both the mutable ad and the
 * displayed view, and the adapter is the banner's listener. Expand and collapse callbacks do
 * nothing. destroy tears down the SDK ad, detaches it from its parent and moves the adapter to
 * state 11, unless the state is already 5.
 */
package app.ads.inline;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mobilefuse.sdk.MobileFuseBannerAd;
import com.mobilefuse.sdk.internal.mute.MutableAd;
import app.loading.Ad;
import results.ResultUtils;
import runtime.NullChecks;

public final class MobileFuseBannerAdapter extends BaseAdAdapter implements MobileFuseBannerAd.Listener {

    public final MobileFuseBannerAd bannerAd;

    public MobileFuseBannerAdapter(Ad nimbusAd, MobileFuseBannerAd bannerAd) {
        super(nimbusAd);
        NullChecks.checkNotNullParameter(nimbusAd, "nimbusAd");
        this.bannerAd = bannerAd;
    }

    @Override
    public MutableAd getMutableAd() {
        return bannerAd;
    }

    @Override
    public View getView() {
        return bannerAd;
    }

    @Override
    public void onAdExpanded() {

    }

    @Override
    public void onAdCollapsed() {

    }

    @Override
    public void destroy() {
        // In state 5 the teardown is skipped entirely and the state is left unchanged.
        if (state != 5) {
            try {
                bannerAd.destroy();
                ViewParent parent = bannerAd.getParent();
                // When the parent is null or not a ViewGroup, nothing is removed.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(bannerAd);
                }
            } catch (Throwable th) {
                ResultUtils.createFailure(th);
            }
            setState(11);
        }
    }
}
