package chat

import app.chat.screen.ListItem
import app.chat.screen.MessageListItem
import screen.ChatScreenState

/** A message row whose message is the placeholder of an answer still loading. */
val MessageListItem.loading: Boolean
    get() = isLoading()

val MessageListItem.index: Int
    get() = id

/** The row with its recompose offer set to [loading] (false: the row offers none while it is reworked). */
fun MessageListItem.copy(loading: Boolean): MessageListItem = MessageListItem(id, position, message, loading)

/** A copy of the state with the given list and clear-history button. */
fun ChatScreenState.copy(entries: List<ListItem>, clearChatButtonState: app.chat.screen.ClearChatButtonState): ChatScreenState =
    ChatScreenState(entries, showCounter, counter, clearChatButtonState, error, submitEnabled)
