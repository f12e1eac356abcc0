/*
 * Handles taps on chat-screen buttons by running one of several actions on a ChatScreenView,
 * chosen by the id given to the constructor. Ids 0 and 1 only remove the full-screen view. Id 2
 * also logs a clear-chat tap tagged with the current session id and hands a LoadMessagesTask to
 * c_2.a. Any other id hands a ResetTask to c_2.a without closing the view or logging anything.
 */
package app.chat.screen;

import android.view.View;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.ime.bridge.KeyboardViewManager;
import kotlin.jvm.internal.Intrinsics;
import app.links.c_2;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; any value other than 0, 1 or 2 falls to the default
     * branch, so 3 and -1 both reset.
     */
    public final int $r8$classId;
    public final ChatScreenView f$0;

    public ButtonClickListener(ChatScreenView chatScreenView, int i) {
        this.$r8$classId = i;
        this.f$0 = chatScreenView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        ChatScreenView chatScreenView = this.f$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(chatScreenView, "this$0");
                ((KeyboardViewManager) chatScreenView.viewsHandler).removeFullScreenView();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(chatScreenView, "this$0");
                ((KeyboardViewManager) chatScreenView.viewsHandler).removeFullScreenView();
                return;
            // The cast below throws ClassCastException if viewsHandler is not a
            // KeyboardViewManager, before anything is logged.
            case 2:
                Intrinsics.checkNotNullParameter(chatScreenView, "this$0");
                ((KeyboardViewManager) chatScreenView.viewsHandler).removeFullScreenView();
                ChatViewModel chatViewModel = chatScreenView.viewModel;
                String currentSessionId = chatViewModel.repository.session.getId();

                Analytics analytics = chatViewModel.analytics;
                // getClass() only dereferences analytics, so a null field throws
                // NullPointerException before any event is built.
                analytics.getClass();

                AnalyticsEvent event = new AnalyticsEvent("openai_button_tapped", 0);
                event.putString("name", "clearchat");
                event.putString("screen_name", AnalyticsScreen.OPENAI.name);
                event.putString("session_id", currentSessionId);

                // The event is logged before c_2.a is called, and the session id was read before
                // either step.
                analytics.logEvent(event, false);

                c_2.a(
                    chatViewModel.scope,
                    null,
                    new LoadMessagesTask(chatViewModel, null),
                    3
                );
                return;

            default:
                // Unlike case 2, this branch leaves the full-screen view open and logs nothing.
                Intrinsics.checkNotNullParameter(chatScreenView, "this$0");
                ChatViewModel chatViewModel2 = chatScreenView.viewModel;

                c_2.a(
                    chatViewModel2.scope,
                    null,
                    new ResetTask(chatViewModel2, null),
                    3
                );
                return;
        }
    }
}
