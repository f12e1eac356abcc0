/*
 * Handles text-selection callbacks by kind: kind 0 tracks the name of the chosen menu action, and
 * any other kind updates the hint.
 */
package app.chat.screen

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.launch

class SelectionActionRef(
    private val receiver: ChatViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val action = p1 as MenuAction
                val event = AnalyticsEvent("openai_text_selector", 0)
                event.put("name", action.name)
                receiver.analytics.track(event)
            }
            else -> {
                val hint = p1 as String
                // This runs on viewModelScope's own dispatcher, unlike the launches that pass
                // receiver.dispatcher.
                receiver.viewModelScope.launch {
                    receiver.updateHint(hint)
                }
            }
        }
    }
}
