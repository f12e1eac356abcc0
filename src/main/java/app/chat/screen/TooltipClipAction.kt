/*
 * Acts on a chat message chosen from its tooltip: kind zero copies the text to the clipboard, and
 * any other value replaces the editor's text with it and then clears the navigator. Each branch
 * logs a tapped event tagged with the tooltip task's action and the message's topicId.
 */
package app.chat.screen

import android.content.ClipData
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/** Tooltip action on a chat message: copy (kind 0) or paste into the editor. */
class TooltipClipAction(private val owner: ChatPresenter, private val kind: Int) :
    (ListItem) -> Unit {
    override fun invoke(it: ListItem) = onTooltipAction(it)

    fun onTooltipAction(listItem: ListItem) {
        // The cast throws for any ListItem that is not a MessageListItem, so only message rows may
        // be passed.
        val message = (listItem as MessageListItem).message
        val clipboard = owner.viewModel.clipboard
        val tooltipTask = owner.tooltipTask
        val editor = owner.viewModel.editor
        val navigator = owner.viewModel.navigator
        val analytics = owner.viewModel.analytics
        when (kind) {
            // With no clipboard the copy is skipped, but the event is still tracked.
            0 -> {
                // Copy message to clipboard
                clipboard?.setPrimaryClip(
                    ClipData.newPlainText("JalbedorTextTooltip", message.text)
                )

                val event = AnalyticsEvent.buildButtonTappedEvent("copy", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS)
                event.put("screen_types", tooltipTask.action)
                event.put("session_id", message.topicId)
                analytics.tracker.track(event, false)
            }
            else -> {
                // Paste message to editor
                editor.replaceAllText(message.text)
                // Send analytics
                val event = AnalyticsEvent.buildButtonTappedEvent("paste_above", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS)
                event.put("screen_types", tooltipTask.action)
                event.put("session_id", message.topicId)
                analytics.tracker.track(event, false)
                navigator.clear()
            }
        }
    }
}
