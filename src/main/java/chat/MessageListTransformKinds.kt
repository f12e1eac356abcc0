package chat

import app.chat.screen.ListItem
import app.chat.screen.MessageListItem
import kl.ChatMessage

/**
 * The list step that ChatStateUpdater.update runs with a message: kind 0 appends it to the items
 * (MessageListTransform.kt's appendMessageItem), kind 1 replaces them with it (singleMessageItem).
 */
class MessageListTransform(
    private val updater: ChatStateUpdater,
    private val message: ChatMessage,
    private val kind: Int,
) : (List<ListItem>) -> List<ListItem> {
    override fun invoke(old: List<ListItem>): List<ListItem> {
        val item = MessageListItem(message.id.toInt(), updater.version, message, false)
        return if (kind == 0) old + item else listOf(item)
    }
}
