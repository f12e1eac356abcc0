package app.keyboard;

import app.analytics2.Analytics;
import app.keyboard2.KeyboardEnabledChecker;
import app.links.LinkOpener;
import app.styles.KeyStyles;
import app.theme.ThemeProvider;
import app.toolbar.ButtonIconDrawableFactory;

/**
 * What the app-wide graph offers the keyboard: DaggerAppComponent provides these, and the keyboard
 * reads it through SwitchStyler.privateInstance.
 */
public interface AppComponents {
    KeyboardEnabledChecker provideKeyboardEnabledChecker();

    Analytics provideKeyboardAnalytics();

    KeyStyles provideKeyStyles();

    ThemeProvider provideThemeProvider();

    LinkOpener provideLinkOpener();

    ButtonIconDrawableFactory provideButtonIconDrawableFactory();
}
