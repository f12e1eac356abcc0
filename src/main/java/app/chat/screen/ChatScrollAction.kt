/*
 * Handles a tap in one of two ways chosen by kind: zero clears end-stacking on the chat list, logs
 * a retry tap and asks the view model to request the tooltip again, while any other value sets
 * end-stacking and jumps to the last row. The presenter's binding and list may be null, and then
 * only the list step is skipped.
 */
package app.chat.screen

import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import kotlinx.coroutines.launch

/** Chat screen click action: retry (kind 0) or scroll to the last entry. */
class ChatScrollAction(private val owner: ChatPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val b = owner.binding
                if (b != null) {
                    val recycler = b.chatList as JalbedorTextChatView?
                    if (recycler != null) {
                        (recycler.layoutManager as? LinearLayoutManager)
                            ?.stackFromEnd = false
                    }
                }
                val viewModel = owner.viewModel
                val tooltipTask = owner.tooltipTask
                val analytics = viewModel.analytics
                val event = AnalyticsEvent.buildButtonTappedEvent("retry", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS)
                event.put("screen_types", tooltipTask.action)
                // session_id is added only when preferences hold a topic_id.
                val sessionId = analytics.preferences.sharedPreferences.getString("topic_id", null)
                if (sessionId != null) {
                    event.put("session_id", sessionId)
                }
                analytics.tracker.track(event, false)
                // The request is launched on the view model's scope, so invoke returns before the
                // tooltip request finishes.
                viewModel.scope.launch(viewModel.dispatcher) {
                    viewModel.requestTooltip(tooltipTask)
                }
            }
            else -> {
                val b = owner.binding
                if (b != null) {
                    // Scroll down
                    val recycler = b.chatList as JalbedorTextChatView?
                    if (recycler != null) {
                        (recycler.layoutManager
                            as? LinearLayoutManager)?.stackFromEnd = true
                        // No adapter or no rows gives 0 and no scroll, while with 5 rows it
                        // scrolls to position 4.
                        val itemCount = recycler.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            recycler.scrollToPosition(itemCount - 1)
                        }
                    }
                }
            }
        }
    }
}
