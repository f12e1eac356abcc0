package chat

import com.jalbedor.tappatext.data.db.JalbedorTextDatabase
import db.Sender

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TopicMessagesLoader(
  private val database: JalbedorTextDatabase,
  private val ioDispatcher: CoroutineDispatcher
) {

  /**
   * Returns the last message text and all texts joined by "###". For example, "A", "B" gives "B"
   * and "A###B", and no messages gives "" for both.
   */
  suspend fun loadPrompt(topicId: String, dropTrailingBotMessages: Boolean): TopicPrompt =
    withContext(ioDispatcher) {
      val firstTopicId = database.dao().getFirstTopicId()
      var messages = database.dao().getMessages(topicId)
      // The very first topic skips its first three messages
      if (topicId == firstTopicId) {
        messages = messages.drop(3)
      }
      // Optionally leave out the bot replies at the end of the conversation
      val promptMessages = messages.dropLastWhile { dropTrailingBotMessages && it.sender == Sender.ROBOT }
      TopicPrompt(
        promptMessages.lastOrNull()?.text ?: "",
        promptMessages.joinToString("###", transform = { it.text })
      )
    }

}
