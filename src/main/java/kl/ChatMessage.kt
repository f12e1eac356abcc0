package kl

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored message of the AI chat (table `messages` of the app's messages database). An id of 0
 * lets the database assign the next one.
 */
@Entity(tableName = "messages")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val topicId: String,
    val index: Int,
    val timestamp: Long,
    val sender: MessageSender,
    val text: String,
) {
    companion object {
        /** A message from the AI, stamped now. */
        @JvmStatic
        fun create(topicId: String, index: Int, text: String): ChatMessage =
            ChatMessage(0, topicId, index, System.currentTimeMillis(), MessageSender.ROBOT, text)
    }
}
