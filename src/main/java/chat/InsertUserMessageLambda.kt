/*
 * Inside ResultUtils.wrapError, builds a USER message from the captured text, stamped with the
 * topic model's current topic id, its next message index and the current time in milliseconds. It
 * then inserts that message through the message DAO and returns the same object.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import storage.ChatMessage
import storage.MessageSender
import util.ResultUtils

public class InsertUserMessageLambda(public val `$owner`: ChatService, public val `$text`: String) {
    public suspend fun invoke(attempt: CoroutineScope): Result<ChatMessage> {
        return ResultUtils.wrapError<ChatMessage> {
            val userMessage = ChatMessage(
                0, `$owner`.topicModel.getTopicId(), `$owner`.topicModel.nextMessageIndex(),
                System.currentTimeMillis(), MessageSender.USER, `$text`
            )
            `$owner`.database.messageDao().insert(userMessage)
            userMessage
        }
    }
}
