package app.prefs;

import java.util.List;

import app.loading.Ad;

/**
 * An ad on its way to a renderer with the render interceptors that watch it: each ready presenter
 * is passed on to the interceptors that track presenters.
 */
public final class TrackedAd implements AutoClearedValue {
    /** The ad to render. */
    public final Object ad;
    public final List interceptors;

    public TrackedAd(Ad ad, List interceptors) {
        this.ad = ad;
        this.interceptors = interceptors;
    }

    @Override
    public void track(app.ads.inline.AdPresenter presenter) {
        for (Object interceptor : interceptors) {
            if (interceptor instanceof AutoClearedValue) {
                ((AutoClearedValue) interceptor).track(presenter);
            }
        }
    }
}
