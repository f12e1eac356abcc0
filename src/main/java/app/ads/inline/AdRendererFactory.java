package app.ads.inline;

import android.app.Activity;

import app.loading.Ad;

/** Makes the presenter of a fullscreen ad. Implementers override one of the two methods. */
public interface AdRendererFactory {

    default AdPresenter createPresenter(Activity activity, Ad ad) {
        return loadFullscreenAd(activity, ad);
    }

    default AdPresenter loadFullscreenAd(Activity activity, Ad ad) {
        return createPresenter(activity, ad);
    }
}
