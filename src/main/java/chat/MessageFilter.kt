/*
 * Behaviour depends on kind: kind 1 returns a ChatMessage's text. Every other kind, 0 and 2
 * included, drops trailing loading message rows from a list, so DROP_TRAILING_BOT and
 * DROP_TRAILING_LOADING act alike.
 */
package chat

import app.chat.screen.ListItem
import app.chat.screen.MessageListItem
import storage.ChatMessage

public class MessageFilter(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val old = p1 as List<ListItem>
            old.dropTrailingBot()
        }

        1 -> {
            val message = p1 as ChatMessage
            message.text
        }

        else -> {
            val old = p1 as List<ListItem>
            old.dropTrailingBot()
        }
    }

    // Drops the trailing message items that are still loading.
    public fun List<ListItem>.dropTrailingBot(): List<ListItem> {
        if (!isEmpty()) {
            val iterator = this.listIterator(size)
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if (item !is MessageListItem || !item.loading) {
                    // After previous(), nextIndex() is the index of the row just returned, so take
                    // keeps rows up to it: for message, loading, loading it returns take(1).
                    return take(iterator.nextIndex() + 1)
                }
            }
        }
        // Reached for an empty list or for one made only of loading message rows.
        return emptyList()
    }

    public companion object {
        public val DROP_TRAILING_BOT: MessageFilter = MessageFilter(0)

        public val TEXT: MessageFilter = MessageFilter(1)

        public val DROP_TRAILING_LOADING: MessageFilter = MessageFilter(2)
    }
}
