/*
 * Builds a welcome-subtitle entry at the topic model's next message index, inserts it through the
 * DAO and returns that same object to the caller.
 */
package chat

import androidx.fragment.app.b1_2
import com.aitype.android.theme.twcolorsoundskeyboard.R
import kl.ChatMessage

suspend fun ChatRepository2.welcomeMessage(): ChatMessage {
    val welcomeMessage =
        b1_2.H(
            topicModel.getTopicId(),
            topicModel.nextMessageIndex(),
            resourceResolver.getString2(R.string.jalbedor_text_welcome_subtitle),
        )
    database.messageDao().insertMessage(welcomeMessage)
    return welcomeMessage
}
