/*
 * A toolbar item with two behaviours, selected by selectorIndex. The themes button opens the
 * themes screen through a lazily created presenter. The link item opens the string in payload
 * through a LinkOpener. The themes constructor also creates and starts a notification-count
 * handler fed by ThemeNamesLoader, so that work begins as soon as the button is built.
 */
package app.theme3;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.actions.LinkType;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;
import app.links.LinkOpener;
import app.theme.ThemeProvider;
import app.themes3.ThemesPresenter;
import app.themes3.ThemesScreen;
import app.toolbar.ButtonNotificationCountHandler;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class ThemesButton extends ToolbarItem {
    /**
     * 0 for the themes button and 1 for the link item. performAction sends any value other than 0
     * to the link branch.
     */
    public final int selectorIndex;
    /**
     * The dagger.Lazy of the presenter when selectorIndex is 0, the LinkOpener when it is 1.
     */
    public final Object target;
    public Object payload;
    /**
     * payload is the KeyboardNavigator and action the notification-count handler when
     * selectorIndex is 0. When it is 1, payload is a link string and action a LinkType.
     */
    public Object action;

    /**
     * payload is left null, so performAction opens nothing until a non-blank string is assigned to
     * it.
     */
    public ThemesButton(LinkOpener linkOpener) {
        this.selectorIndex = 1;
        this.target = linkOpener;
        this.action = LinkType.WEB_URL;
        this.title = "web_link";
    }

    public ThemesButton(Context context, LifecycleOwner lifecycleOwner, dagger.Lazy presenterProvider, KeyboardNavigator keyboardNavigator, ThemeProvider themeProvider) {
        Intrinsics.checkNotNullParameter(presenterProvider, "presenter");
        this.selectorIndex = 0;
        this.target = presenterProvider;
        this.payload = keyboardNavigator;
        this.action = new ButtonNotificationCountHandler(context, lifecycleOwner, this, "Themes", new ThemeNamesLoader(themeProvider, null));
        setIconRes(R.drawable.mocha_themes_button_toolbar_button);
        setLabelRes(R.string.mocha_themes_button_label);
        this.title = "themes";
        ((ButtonNotificationCountHandler) this.action).start();
    }

    @Override
    public final void performAction() {
        int i = this.selectorIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The presenter is created by get on first use. The button is stored on it before
                // the screen is pushed.
                ThemesScreen obj2 = (ThemesScreen) ((dagger.Lazy) obj).get();
                ThemesPresenter themesPresenter = (ThemesPresenter) obj2;
                themesPresenter.getClass();
                themesPresenter.button = this;
                ((ScreenNavigator) ((KeyboardNavigator) this.payload)).push(obj2);
                return;
            default:
                String str = (String) this.payload;
                // A null payload opens nothing, and so does any string for which isBlank returns
                // true.
                if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                    Object obj3 = this.action;
                    // Ordinal 0 opens the link with false and ordinal 1 with true. Any other
                    // LinkType does nothing.
                    int ordinal = ((LinkType) obj3).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ((LinkOpener) obj).openLink(str, true);
                            return;
                        }
                        return;
                    }
                    ((LinkOpener) obj).openLink(str, false);
                    return;
                }
                return;
        }
    }
}
