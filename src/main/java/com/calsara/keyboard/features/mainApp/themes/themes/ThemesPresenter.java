package com.calsara.keyboard.features.mainApp.themes.themes;

/**
 * The main app's themes tab presenter, shared by the fragment, the click and load handlers and the
 * injector. ItemClickHandler implements it.
 */
public interface ThemesPresenter {
    /** Starts loading the local and downloadable themes into view. */
    void attach(ThemesLayoutListener view);

    /** Cancels loads and downloads still running and forgets the view. */
    void detach();

    /** Reloads the list, for example after the picker closed. */
    void refresh();

    /** A tap on a theme tile; position counts theme tiles only. */
    void onThemeClick(ThemeItem item, int position);
}
