/*
 * Pairs a Context with a ThemeProvider; the browser presenter reads the theme for its drag-bar
 * color and the context for the drawable.
 */
package app.browser.overlay;

import android.content.Context;

import app.theme.ThemeProvider;

public final class BrowserStyles {
    public final ThemeProvider themeSource;
    public final Context context;

    public BrowserStyles(Context context, ThemeProvider themeSource) {
        super();
        this.themeSource = themeSource;
        this.context = context;
    }
}
