/*
 * Asks the owner's message DAO to delete messages by the captured topic id.
 */
package chat

import kotlinx.coroutines.CoroutineScope

public class DeleteMessagesLambda(public val `$owner`: ChatService, public val `$topicId`: String) {
    public suspend fun invoke(attempt: CoroutineScope) {
        `$owner`.database.messageDao().deleteMessages(`$topicId`)
    }
}
