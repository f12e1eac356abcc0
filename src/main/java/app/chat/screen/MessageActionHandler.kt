/*
 * Handles a tap on a chat message row. Kind 0 copies the message text to the clipboard, and any
 * other kind pastes it into the input. Both paths track an openai_button_tapped event, using the
 * message's topic id as the session id.
 */
package app.chat.screen

import android.content.ClipData
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.input.InputController
import kotlinx.coroutines.launch

class MessageActionHandler(
    private val kind: Int,
    private val host: ChatScreenView,
) : (ListItem) -> Unit {
    override fun invoke(entry: ListItem) {
        handleEntry(entry)
    }

    private fun handleEntry(entry: ListItem) {
        when (kind) {
            0 -> {
                // The cast throws when the entry is not a MessageListItem.
                val message = (entry as MessageListItem).message
                // With no clipboard manager the copy is skipped, but the event is still tracked.
                host.clipboardManager?.let { cm ->
                    cm.setPrimaryClip(ClipData.newPlainText("Copied message", message.text))
                }
                val sessionId = message.topicId
                val viewModel = host.viewModel
                val event = AnalyticsEvent("openai_button_tapped", 0)
                event.put("name", "copy")
                event.put("screen_name", AnalyticsScreen.OPENAI.value)
                event.put("session_id", sessionId)
                viewModel.analytics.track(event)
            }
            else -> {
                val viewModel = host.viewModel
                val message = (entry as MessageListItem).message
                val event = AnalyticsEvent("openai_button_tapped", 0)
                event.put("name", "pasteabove")
                event.put("screen_name", AnalyticsScreen.OPENAI.value)
                event.put("session_id", message.topicId)
                viewModel.analytics.track(event)
                viewModel.scope.launch(viewModel.dispatcher) { viewModel.handlePasteAbove() }
                // The input is reset before the text goes in, so the message text replaces
                // whatever had been typed.
                val input = host.input as InputController
                input.resetInput()
                input.insertText(message.text)
            }
        }
    }
}
