package app.chat.screen

import chat.ChatRepository2
import chat.hasMessageHistory

/** The chat screen's state under the name the chat view model uses. */
typealias JalbedorTextState = JalbedorTextScreenState

/** A copy of the state with the given fields changed. */
fun JalbedorTextScreenState.copy(
    entries: List<ListItem> = this.entries,
    clearChatButtonState: ClearChatButtonState = this.clearChatButtonState,
    error: ErrorState = this.error,
    submitEnabled: Boolean = this.submitEnabled,
    showCounter: Boolean = this.showCounter,
    counter: String = this.counter,
): JalbedorTextScreenState = JalbedorTextScreenState(entries, showCounter, counter, clearChatButtonState, error, submitEnabled)

/** True when the chat holds more than its welcome messages, so there is a history to clear. */
internal suspend fun messageCountCheck(repository: ChatRepository2): Boolean = repository.hasMessageHistory()
