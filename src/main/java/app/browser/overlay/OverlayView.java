package app.browser.overlay;

import app.ime.bridge.AdvertHost;

/**
 * A panel shown over the keyboard: onAttach when it becomes the top screen, onDetach when it
 * leaves. The screen stack (app.ime.bridge.ScreenNavigator) calls these under the AdvertHost
 * names: releaseAdvert when the screen is attached, reloadAdvert when it is detached.
 */
public interface OverlayView extends AdvertHost {
    void onAttach();

    void onDetach();

    @Override
    default void releaseAdvert() {
        onAttach();
    }

    @Override
    default void reloadAdvert() {
        onDetach();
    }
}
