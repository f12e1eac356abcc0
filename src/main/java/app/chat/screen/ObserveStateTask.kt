/*
 * First publishes the tooltip state built for the stored request through a MessageListTransform,
 * and only then fetches messages for that request.
 */
package app.chat.screen

import chat.MessageListTransform
import kotlinx.coroutines.CoroutineScope
import tooltip.PromptRequest

class ObserveStateTask(
    private val viewModel: SuggestionViewModel,
    private val tooltipTask: PromptRequest,
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.repository.buildTooltip(tooltipTask).let { state ->
            viewModel.events.update(MessageListTransform(viewModel.events, state, 1))
        }
        viewModel.fetchMessages(tooltipTask)
    }
}
