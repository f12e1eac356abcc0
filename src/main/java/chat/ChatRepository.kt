/*
 * Keeps the chat list state in messagesFlow and rebuilds it on every change. Each public mutation
 * hands a transform of the current rows to updateState. updateState raises version, runs the
 * transform and computeState inside a compare-and-set retry loop, and then emits SUBMITTING on
 * sink. computeState keeps only the message rows the transform returns and renumbers them from
 * zero. It inserts a topic row wherever the topic changes, may add a row for topicModel's current
 * topic, re-creates a trailing robot message with hasPrompt, and stores the clear-chat button
 * state that updater returns.
 */
package chat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import screen.ChatScreenState
import app.chat.screen.ClearChatButtonState
import app.chat.screen.ListItem
import app.chat.screen.MessageListItem
import app.chat.screen.ScreenAction
import app.chat.screen.TopicListItem
import storage.ChatMessage
import storage.MessageSender

public class ChatRepository(
    public val messagesFlow: MutableStateFlow<ChatScreenState>,
    public val sink: MutableSharedFlow<ScreenAction>,
    public val topicModel: TopicSession,
    public val updater: suspend (List<ListItem>) -> ClearChatButtonState,
) {
    /**
     * Stamped into every row built during one update. It is raised once per updateState call,
     * before any attempt runs, so all retries of that call share one value.
     */
    private var version: Int = 0

    /**
     * The message's own index is only provisional; computeState renumbers all rows.
     */
    public suspend fun addMessage(message: ChatMessage) {
        updateState(true) { oldEntries ->
            oldEntries + MessageListItem(message.index, version, message, false)
        }
    }

    public suspend fun addMessages(messages: List<ChatMessage>) {
        updateState(true) { oldEntries ->
            val result = ArrayList<ListItem>(messages.size)
            val iterator = messages.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                result.add(
                    MessageListItem(
                        message.index,
                        version, message, false
                    )
                )
            }
            // The batch is placed after the existing entries. Indexes are reassigned in
            // computeState.
            return@updateState oldEntries + result
        }
    }

    /**
     * Puts the messages in the list, each in place of the row of the same topic and index, else at
     * the end.
     */
    public suspend fun replaceMessages(messages: List<ChatMessage>) {
        // Rows whose topic id and index both match an incoming message are removed, and then every
        // incoming message is appended, so a replaced row moves to the end of the list.
        updateState(true) { oldEntries ->
            oldEntries.filterNot { item ->
                item is MessageListItem && messages.any { it.topicId == item.message.topicId && it.index == item.message.index }
            } + messages.map { MessageListItem(it.index, version, it, false) }
        }
    }

    /** Puts [messages] in place of the whole list (the chat reloaded after its history was cleared). */
    public suspend fun showMessages(messages: List<ChatMessage>) {
        // Passes false, so no current-topic row is added after the reloaded messages.
        updateState(false) { messages.map { MessageListItem(it.index, version, it, false) } }
    }

    /** Updates the list through [filter] (one of MessageFilter's list kinds). */
    public suspend fun updateState(triggerEndOfResponse: Boolean, filter: MessageFilter) {
        @Suppress("UNCHECKED_CAST")
        updateState(triggerEndOfResponse) { entries -> filter(entries) as List<ListItem> }
    }

    public suspend fun findLastRobotMessage(): MessageListItem? {
        val entries = messagesFlow.value.entries
        var result: MessageListItem? = null
        val iterator = entries.listIterator(entries.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()
            if (item is MessageListItem && item.message.sender == MessageSender.ROBOT) {
                result = item
                break
            }
        }
        // Returns the row as found in the scanned state, before the update below; nothing is
        // updated when no robot message exists.
        return result.also { lastRobotResponse ->
            if (lastRobotResponse != null) {
                // Rows are matched by message index only, so every message row with that index is
                // replaced by a copy of the found row with loading false, whatever its topic or
                // sender.
                updateState(false) { oldEntries ->
                    // Find the list item with the matching index
                    oldEntries.map {
                        if (it is MessageListItem && it.message.index == lastRobotResponse.message.index) {
                            lastRobotResponse.copy(loading = false)
                        } else it
                    }
                }
            }
        }
    }

    private suspend fun updateState(
        updateTopic: Boolean,
        processEntries: (List<ListItem>) -> List<ListItem>
    ) {
        // Goes through Long and back, so Int.MAX_VALUE plus one wraps: 2147483647 becomes
        // -2147483648.
        version =
            (version.toLong() + 1L).toInt() as Int
        var oldState: ChatScreenState
        var newState: ChatScreenState
        // If another coroutine changes messagesFlow between the read and compareAndSet, the state
        // is recomputed from the new value, so processEntries and updater may run more than once
        // per call.
        do {
            oldState = messagesFlow.value
            newState = computeState(
                oldState,
                updateTopic,
                processEntries
            )
        } while (!messagesFlow.compareAndSet(oldState, newState))
        // Emitted once per call, after the new state is stored.
        sink.emit(ScreenAction.SUBMITTING)
    }

    private suspend fun computeState(
        current: ChatScreenState,
        updateTopic: Boolean,
        processEntries: (List<ListItem>) -> List<ListItem>
    ): ChatScreenState {
        // The transform gets a copy of the current rows, so it does not touch the list held by the
        // old state.
        val processed = processEntries(current.entries.toMutableList())
        // Topic rows from the old state are discarded here and rebuilt below.
        val messages = processed
            .filterIsInstance<MessageListItem>()

        // True when the user has sent a message and no item is still loading.
        val hasPrompt = messages.any { it.message.sender == MessageSender.USER } &&
            messages.none { it.loading }

        val updatedEntries = ArrayList<ListItem>()

        var index = 0
        var lastTopicId: String? = null

        // Example: messages in topics A, A, B give rows message 0, message 1, topic B at 2,
        // message 3, since index counts topic rows too. No topic row goes before the first message
        // or before a loading message.
        messages.forEach { item ->
            val topicId = item.message.topicId
            if (lastTopicId != null && lastTopicId != topicId && !item.loading) {
                updatedEntries.add(
                    TopicListItem(topicId, index, version, false)
                )
                index++
            }
            updatedEntries.add(
                MessageListItem(index, version, item.message, false)
            )
            index++
            lastTopicId = topicId
        }

        if (updateTopic) {
            messages.lastOrNull()?.takeIf { !it.loading }?.let { currentItem ->
                val itemTopicId = currentItem.message.topicId
                // Only when the last message is not loading and its topic differs from
                // topicModel's current one is a topic row for the current topic appended, with
                // true as its last argument.
                if (itemTopicId != topicModel.getTopicId()) {
                    val currentTopicId = topicModel.getTopicId()
                    updatedEntries.add(TopicListItem(currentTopicId, index, version, true))
                }
            }
        }

        // Only a robot message that is the last row gets hasPrompt as its fourth argument. If a
        // topic row was appended above, no message is re-created, and every other message row
        // keeps false.
        val entry = updatedEntries.lastOrNull()
        if (entry != null && entry is MessageListItem) {
            val message = entry.message
            if (message.sender == MessageSender.ROBOT) {
                updatedEntries.remove(entry)
                updatedEntries.add(
                    MessageListItem(entry.index, version, message, hasPrompt)
                )
            }
        }

        // updater sees the finished rows; as a suspend call inside the retry loop it may run
        // again.
        val clearChatButtonState = updater(updatedEntries)
        return current.copy(entries = updatedEntries, clearChatButtonState = clearChatButtonState)
    }
}
