package ads.render;

import app.ads.inline.AdPresenter;
import app.ads.inline.AdPresenterListener;
import app.loading.AdError;
import app.loading.ErrorListener;
import app.prefs.AutoClearedValue;

// Hands presenter and error callbacks on to the delegate; each ready presenter is passed to the tracker first.
public final class ForwardingAdListener implements AdPresenterListener, ErrorListener {
    public final AdPresenterListener delegate;
    public final AutoClearedValue tracker;

    public ForwardingAdListener(AdPresenterListener delegate, AutoClearedValue tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    /**
     * The delegate must also implement ErrorListener; otherwise this cast throws
     * ClassCastException when an error arrives.
     */
    @Override
    public final void onEvent(AdError error) {
        ((ErrorListener) delegate).onEvent(error);
    }

    @Override
    public final void onPresenterReady(AdPresenter adPresenter) {
        // The tracker gets the presenter before the delegate sees it.
        tracker.track(adPresenter);
        delegate.onPresenterReady(adPresenter);
    }
}
