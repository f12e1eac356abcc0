/*
 * Returns the stored messages as they are, or, when there are none, builds two seed entries for
 * the current topic id, saves them with replaceMessages and returns that same list. A caller
 * therefore never gets an empty list.
 */
package chat

import androidx.fragment.app.b1_2
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kl.ChatMessage

// Seeds the conversation with the welcome messages when nothing is stored yet.
suspend fun ChatRepository2.messageList(): List<ChatMessage> {
    val existingMessages = database.messageDao().getMessages()

    if (existingMessages.isEmpty()) {
        val sessionId = topicModel.getTopicId()
        val buttonLabel = resourceResolver.getString2(R.string.jalbedor_text_toolbar_button)
        val welcomeContent = resourceResolver.getString2(R.string.jalbedor_text_welcome_title)

        // The first entry sits at index 0 and holds the welcome text with the button label put in
        // by String.format. The second sits at Int.MAX_VALUE and has empty text.
        val seedMessages =
            listOf(
                b1_2.H(sessionId, 0, String.format(welcomeContent, buttonLabel)),
                b1_2.H(sessionId, Int.MAX_VALUE, ""),
            )
        database.messageDao().replaceMessages(seedMessages)

        return seedMessages
    }

    return existingMessages
}
