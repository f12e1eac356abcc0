/*
 * Handles a tap on a toolbar button by logging analytics and then forwarding the button to the
 * toolbar's click handling. The path is fixed at construction by the order of the constructor's
 * parameters rather than by an explicit argument. Both paths skip analytics when the button has no
 * title, but they still forward the click.
 */
package app.toolbar;

import android.view.View;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.ime.bridge.ToolbarItem;
import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;
import app.keyboard.session.AnalyticsEventSink;
import app.analytics2.EventUtils;

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ToolbarItem button;
    public final ToolbarView toolbar;

    /**
     * Toolbar-first order selects action 0, which logs a return-button event before the tap event.
     */
    public ButtonClickListener(ToolbarView toolbar, ToolbarItem button) {
        this.action = 0;
        this.toolbar = toolbar;
        this.button = button;
    }

    /**
     * Button-first order selects action 1, the default branch, which also refreshes the expand
     * button after the click.
     */
    public ButtonClickListener(ToolbarItem button, ToolbarView toolbar) {
        this.action = 1;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {

        AnalyticsEvent.Companion eventUtils = AnalyticsEvent.converter;
        switch (action) {
            case 0:
                DaggerAppComponent dagger = ComponentHolder.component;
                Analytics analytics = dagger.provideKeyboardAnalytics();
                String title = button.title;
                if (title != null) {
                    AnalyticsEvent event = new AnalyticsEvent("bli_return_button", 0);
                    event.putString("name", title);
                    AnalyticsEventSink sink = (AnalyticsEventSink) analytics;
                    sink.send(event, false);
                    // Both events go through the same sink in turn, the return-button event first.
                    event = EventUtils.buildButtonTappedEventWithDefaults(eventUtils, title, AnalyticsScreen.TOOLBAR, button.subtitle, null, 8);
                    sink.send(event, false);
                }
                ToolbarView.onButtonClicked(button);
                return;

            default:
                String title2 = button.title;
                if (title2 != null) {
                    DaggerAppComponent dagger2 = ComponentHolder.component;
                    Analytics analytics2 = dagger2.provideKeyboardAnalytics();
                    AnalyticsEvent event2 = EventUtils.buildButtonTappedEventWithDefaults(eventUtils, title2, AnalyticsScreen.TOOLBAR, button.subtitle, null, 8);
                    ((AnalyticsEventSink) analytics2).send(event2, false);
                }
                ToolbarView.onButtonClicked(button);
                // Refreshed only after the click has been forwarded, so it reflects the toolbar's
                // state after that click.
                toolbar.updateExpandButton();
        }

    }
}
