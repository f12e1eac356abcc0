/*
 * Handles the toolbar's fixed controls, and action chooses which one: 0 expands, 1 returns to the
 * keyboard, 2 opens the clipboard and any other value presses the switcher. Only the return and
 * clipboard paths log analytics, and both read the keyboard analytics from the global component at
 * tap time.
 */
package app.toolbar;

import android.view.View;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.ScreenNavigator;
import app.di2.ComponentHolder;
import app.keyboard.session.AnalyticsEventSink;
import app.analytics2.EventUtils;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int action;
    public final ToolbarView toolbar;

    public ToolbarClickListener(ToolbarView toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                toolbar.getOnExpandPressed().invoke();
                // Refreshed after the expand callback so the button matches the toolbar's new
                // state.
                toolbar.updateExpandButton();
                return;
            case 1:
                // The return event needs the top screen's analytics name, so it is read before
                // clear empties the navigator. With no screen, or no analytics screen, the event
                // is skipped but the return still happens.
                AdvertHost advert = ((ScreenNavigator) toolbar.navigator).peekScreen();
                if (advert != null) {
                    AnalyticsScreen screen = advert.getAnalyticsScreen();
                    if (screen != null) {
                        Analytics analytics = ComponentHolder.component.provideKeyboardAnalytics();
                        AnalyticsEvent event = new AnalyticsEvent("bli_return_button", 0);
                        event.putString("name", "return");
                        event.putString("screen_name", screen.name);
                        String type = screen.type;
                        // screen_type is optional and is left out when the screen has none.
                        if (type != null) {
                            event.putString("screen_type", type);
                        }

                        ((AnalyticsEventSink) analytics).send(event, false);
                    }
                }
                ((ScreenNavigator) toolbar.navigator).clear();
                toolbar.onKeyboardButtonClick.invoke();
                return;
            case 2:
                Analytics analytics = ComponentHolder.component.provideKeyboardAnalytics();
                AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.converter, "clipboard", AnalyticsScreen.CLIPBOARD_SUGGESTIONS, null, null, 12);
                ((AnalyticsEventSink) analytics).send(event, false);
                Function0 clicker = toolbar.onClipboardClicked;
                // With a null clipboard callback the tap is still logged but does nothing more.
                if (clicker != null) {
                    clicker.invoke();
                }
                return;
            default:
                toolbar.getOnSwitcherButtonPressed().invoke();
                return;
        }
    }
}
