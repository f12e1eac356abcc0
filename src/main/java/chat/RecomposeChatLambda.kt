/*
 * Inside ResultUtils.wrapError, reads the last user message and the most recent robot response,
 * throwing IllegalArgumentException when either is absent. It logs both, fetches bot responses
 * with true, and only then deletes the old robot message and returns the fetched list.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import storage.ChatMessage
import util.ResultUtils

public class RecomposeChatLambda(public val `$owner`: ChatService) {
    public suspend fun invoke(attempt: CoroutineScope): Result<List<ChatMessage>> {
        return ResultUtils.wrapError<List<ChatMessage>> {
            val userMessage: ChatMessage = `$owner`.database.messageDao().getLastUserMessage()
                ?: throw IllegalArgumentException("No user message to recompose from".toString())
            val robotMessage: ChatMessage = `$owner`.database.messageDao().getMostRecentRobotResponse()
                ?: throw IllegalArgumentException("No robot response to recompose from".toString())
            AppLogger.log("recomposing:\n\tuser: $userMessage\n\trobot: $robotMessage")
            // If fetching throws, the delete below is skipped and the old robot response stays
            // stored.
            val fetchBotResponses = `$owner`.fetchBotResponses(true)
            `$owner`.database.messageDao().delete(robotMessage)
            fetchBotResponses
        }
    }
}
