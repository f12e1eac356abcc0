/*
 * Handles taps on the tooltip toolbar, with one listener per button told apart by actionId. Ids 0
 * to 5 cancel the pending hide, read the whole input text through the view model's events source
 * and send a translate, spellcheck or rephrase request, two ids per kind. Any other id closes the
 * tooltip: it hides the toolbar at once, logs a tap on "x" against the current screen and clears
 * the screen navigator. All shared state lives in the toolbar view and its TooltipViewModel.
 */
package tooltip;

import android.os.Handler;
import android.view.View;

import com.jalbedor.tappatext.tooltips.JalbedorTextTooltipToolbarView;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.chat.screen.ChatPresenter;
import app.ime.bridge.AdvertHost;
import app.ime.bridge.InputHandler;
import app.ime.bridge.ScreenNavigator;
import app.keyboard.session.AnalyticsEventSink;
import app.analytics2.EventUtils;
import app.toolbar.TooltipDismissRunnable;

import app.topics.TopicAnalyticsTracker;

public final class TooltipToolbarClickListener implements View.OnClickListener {
    public final int actionId;
    public final JalbedorTextTooltipToolbarView toolbarView;

    public TooltipToolbarClickListener(JalbedorTextTooltipToolbarView v, int i) {
        this.actionId = i;
        this.toolbarView = v;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        JalbedorTextTooltipToolbarView toolbar = this.toolbarView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                // Removing hideAction keeps a queued hide from closing the toolbar while the
                // request is being sent.
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel = toolbar.getViewModel();
                // The events field is typed CatalogSource, so this cast requires the view model to
                // hold an InputHandler there, or it throws ClassCastException.
                String prompt = ((InputHandler) viewModel.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                // sendRequest starts a new session, logs the tap under the action name and pushes
                // a chat screen built from this request.
                viewModel.sendRequest(new TranslateRequest(prompt, "translate"));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel2 = toolbar.getViewModel();
                String prompt2 = ((InputHandler) viewModel2.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt2, "prompt");
                // Same steps as id 0, so ids 0 and 1 both send a translate request.
                viewModel2.sendRequest(new TranslateRequest(prompt2, "translate"));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel3 = toolbar.getViewModel();
                String prompt3 = ((InputHandler) viewModel3.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt3, "prompt");
                // Spellcheck follows the translate steps, differing only in request type and
                // action name.
                viewModel3.sendRequest(new SpellcheckRequest(prompt3, "spellcheck"));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel4 = toolbar.getViewModel();
                String prompt4 = ((InputHandler) viewModel4.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt4, "prompt");
                // Identical to id 2, so both ids send the same spellcheck request.
                viewModel4.sendRequest(new SpellcheckRequest(prompt4, "spellcheck"));
                break;
            case 4:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel5 = toolbar.getViewModel();
                String prompt5 = ((InputHandler) viewModel5.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt5, "prompt");
                // Rephrase follows the same steps, with a RephraseRequest and the action
                // "rephrase".
                viewModel5.sendRequest(new RephraseRequest(prompt5, "rephrase"));
                break;
            case 5:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                toolbar.getHandler().removeCallbacks(toolbar.hideAction);
                TooltipViewModel viewModel6 = toolbar.getViewModel();
                String prompt6 = ((InputHandler) viewModel6.events)
                        .getFullText()
                        .toString();
                Intrinsics.checkNotNullParameter(prompt6, "prompt");
                viewModel6.sendRequest(new RephraseRequest(prompt6, "rephrase"));
                break;
            default:
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                Handler handler = toolbar.getHandler();
                TooltipDismissRunnable tooltipDismissRunnable = toolbar.hideAction;
                // Cancelling the delayed hide and then running it directly hides the toolbar now,
                // and only once.
                handler.removeCallbacks(tooltipDismissRunnable);
                tooltipDismissRunnable.run();
                TooltipViewModel viewModel7 = toolbar.getViewModel();
                // The sendAction field is typed KeyboardNavigator; this path requires it to be a
                // ScreenNavigator, since both the screen lookup and the final clear go through it.
                ScreenNavigator screenNavigatorCore = (ScreenNavigator) viewModel7.sendAction;
                AdvertHost currentScreen = screenNavigatorCore.peekScreen();
                TopicAnalyticsTracker eventLogger = viewModel7.eventLogger;
                AnalyticsScreen screen;
                // Falls back to TOOLBAR when no screen is showing or the screen reports no
                // analytics screen; otherwise the assignment inside the condition keeps the
                // screen's own value.
                if (currentScreen == null || (screen = currentScreen.getAnalyticsScreen()) == null) {
                    screen = AnalyticsScreen.TOOLBAR;
                }
                // Logs the tap under the button name "x", on the screen chosen above.
                AnalyticsEvent event = EventUtils.buildButtonTappedEventWithDefaults(
                        AnalyticsEvent.converter, "x", screen, null, null, 12
                );
                // Tag the event with the session only while a chat screen is showing
                if (currentScreen instanceof ChatPresenter) {
                    // The session id comes from the shared preference "topic_id"; when it is unset
                    // the event is tracked without one.
                    String sessionId = eventLogger.settingsStore.preferences.getString("topic_id", null);
                    if (sessionId != null) {
                        event.put("session_id", sessionId);
                    }
                }
                ((AnalyticsEventSink) eventLogger.sink).track(event, false);
                // The navigator's screens are cleared only after the tap has been tracked.
                screenNavigatorCore.clear();
                break;
        }
    }
}
