/*
 * A keyboard toolbar button that opens a browser session inside the keyboard and is usable only in
 * portrait. The constructor sets the icon and label and registers the button with the lifecycle
 * owner, which later delivers onResume and onKeyboardChanged. performAction logs a tap event that
 * carries the SDK's search URL format, then pushes a new BrowserSession onto the screen navigator.
 * If the keyboard changes to landscape while the button is visible, it hides the keyboard, clears
 * the navigator stack and hides itself.
 */
package app.jalbedor;

import android.content.Context;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.browser.overlay.BrowserSession;
import app.di2.CommonUtilsKt;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;
import app.keyboard.session.AnalyticsEventSink;
import app.analytics2.EventUtils;

import app.analytics2.Analytics;
import browser.keyboard.KeyboardHandler;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdk;

public final class JalbedorBrowserButton extends ToolbarItem implements LifecycleListener {
    public final Analytics analytics;
    public final Context context;
    public final ViewsHandler dataSource;
    public final KeyboardHandler navigator;
    public final KeyboardNavigator store;

    public JalbedorBrowserButton(KeyboardHandler navigator2, KeyboardNavigator store2, ViewsHandler dataSource2, Context context2, Analytics analytics2, LifecycleOwner lifecycleOwner) {
        this.navigator = navigator2;
        this.store = store2;
        this.dataSource = dataSource2;
        this.context = context2;
        this.analytics = analytics2;
        setIconRes(R.drawable.mocha_jalbedor_browser_toolbar_button);
        setLabelRes(R.string.jalbedor_browser_title);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(this);
    }

    @Override
    public final void performAction() {
        // If the SDK returns a null format, String.valueOf gives the text "null" rather than
        // throwing, so the event always receives a string.
        String url = String.valueOf(MochaSdk.Config().getIkbSearchUrlFormat());
        Analytics analytics2 = this.analytics;
        analytics2.getClass();
        // The tap is tracked before the session is built and pushed, so it is logged even if
        // opening the browser fails.
        AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.Companion, "embw", AnalyticsScreen.EMBW, url, null, 8);
        AnalyticsEventSink analyticsEventSink = (AnalyticsEventSink) analytics2;
        analyticsEventSink.track(event, false);
        // The two FiltersAdapterFactory objects both refer back to this button and differ only in
        // the index, 0 or 1, they carry.
        KeyboardNavigator keyboardNavigator = this.store;
        ViewsHandler viewsHandler = this.dataSource;
        KeyboardHandler keyboardHandler = this.navigator;
        ((ScreenNavigator) keyboardNavigator).push(new BrowserSession(viewsHandler, keyboardHandler, new FiltersAdapterFactory(this, 0), new FiltersAdapterFactory(this, 1), this.analytics, this.context));
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onKeyboardChanged() {
        // true means landscape. The button is enabled only in portrait.
        boolean z = !CommonUtilsKt.isPortrait(this.context);
        // Teardown runs only for a visible button: the keyboard is hidden and the navigator stack
        // cleared before the button hides, so no browser screen stays open in landscape. A hidden
        // button in landscape is only disabled.
        if (z && this.visible) {
            this.navigator.hideKeyboard();
            ((ScreenNavigator) this.store).clear();
            setVisible(false);
        }
        setEnabled(!z);
    }

    @Override
    public final void onResume() {
        // The enabled state is recomputed on resume, because the orientation may have changed
        // while the keyboard was paused.
        setEnabled(CommonUtilsKt.isPortrait(this.context));
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onDestroy() {
    }
}
