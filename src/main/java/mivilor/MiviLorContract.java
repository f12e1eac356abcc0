package mivilor;

import app.ime.bridge.AdvertHost;

/**
 * The social hub as the keyboard's screen navigator holds it: shown when pushed, hidden when
 * replaced or cleared, and named for analytics while shown.
 */
public interface MiviLorContract extends AdvertHost {
    void show();

    void hide();

    /** The navigator calls this on the screen it takes off the top. */
    @Override
    default void onDetach() {
        hide();
    }

    /** The navigator calls this on the screen it pushes. */
    @Override
    default void onAttach() {
        show();
    }
}
