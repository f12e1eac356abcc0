/*
 * Builds list-update lambdas for a message: one appends its item to the old list, the other
 * replaces the whole list with that item.
 */
package chat

import db.Message
import presentation.MessageItem

fun ChatViewModel.appendMessageItem(message: Message): (List<MessageItem>) -> List<MessageItem> = { old ->
  old + MessageItem(message.id, itemConfig, message, false)
}

fun ChatViewModel.singleMessageItem(message: Message): (List<MessageItem>) -> List<MessageItem> = {
  listOf(MessageItem(message.id, itemConfig, message, false))
}
