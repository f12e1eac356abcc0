package app.ime.bridge;

import app.analytics2.AnalyticsScreen;

/**
 * A screen on the keyboard's screen stack (ScreenNavigator): onAttach when it becomes the top
 * screen, onDetach when it leaves, and named for analytics by getAnalyticsScreen.
 */
public interface AdvertHost {
    AnalyticsScreen getAnalyticsScreen();

    void onDetach();

    void onAttach();
}
