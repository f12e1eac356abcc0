package mivilor;

import app.analytics2.AnalyticsScreen;
import app.ime.bridge.AdvertHost;

/**
 * The social hub as the keyboard's screen navigator holds it: shown when pushed, hidden when
 * replaced or cleared, and named for analytics while shown.
 */
public interface MiviLorContract extends AdvertHost {
    AnalyticsScreen getAnalyticsScreen();

    void show();

    void hide();

    @Override
    default AnalyticsScreen getAdvert() {
        return getAnalyticsScreen();
    }

    /** The navigator calls this on the screen it takes off the top. */
    @Override
    default void reloadAdvert() {
        hide();
    }

    /** The navigator calls this on the screen it pushes. */
    @Override
    default void releaseAdvert() {
        show();
    }
}
