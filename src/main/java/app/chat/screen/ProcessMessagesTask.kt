/*
 * Passes the given message list directly to the controller's checkPendingItems.
 */
package app.chat.screen

class ProcessMessagesTask(private val chatController: ChatViewModel) {
    suspend operator fun invoke(rawMessages: List<ProcessedMessage2>) =
        chatController.checkPendingItems(rawMessages)
}
