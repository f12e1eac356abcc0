/*
 * Deletes stored messages through the DAO first, then starts a new topic session.
 */
package chat

suspend fun ChatRepository2.resetConversation() {
    database.messageDao().clearMessages()
    topicModel.startNewSession()
}
