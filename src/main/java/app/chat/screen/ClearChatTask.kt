/*
 * Invoking it runs fetchMessages on the view model for the stored request.
 */
package app.chat.screen

import tooltip.PromptRequest

class ClearChatTask(
    private val viewModel: SuggestionViewModel,
    private val tooltipTask: PromptRequest,
) {
    suspend operator fun invoke() {
        viewModel.fetchMessages(tooltipTask)
    }
}
