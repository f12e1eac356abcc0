package app.prefs;

import app.ads.inline.AdPresenter;

/** Told of each presenter that a render hands out (a render interceptor). */
public interface AutoClearedValue {
    void track(AdPresenter presenter);
}
