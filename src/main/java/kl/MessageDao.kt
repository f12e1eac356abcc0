package kl

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The chat messages, oldest first (by id). */
@Dao
interface MessageDao {
    @Query("SELECT * FROM messages ORDER BY id")
    suspend fun getMessages(): List<ChatMessage>

    @Query("SELECT * FROM messages WHERE topicId = :topicId ORDER BY id")
    suspend fun getMessages(topicId: String): List<ChatMessage>

    /** The topic of the oldest stored message, or null when there is none. */
    @Query("SELECT topicId FROM messages ORDER BY id LIMIT 1")
    suspend fun getFirstTopicId(): String?

    @Query("SELECT * FROM messages ORDER BY id DESC LIMIT 1")
    suspend fun getLastMessage(): ChatMessage?

    @Query("SELECT * FROM messages WHERE sender = 'USER' ORDER BY id DESC LIMIT 1")
    suspend fun getLastUserMessage(): ChatMessage?

    @Query("SELECT * FROM messages WHERE sender = 'ROBOT' ORDER BY id DESC LIMIT 1")
    suspend fun getMostRecentRobotResponse(): ChatMessage?

    @Query("SELECT COUNT(*) FROM messages")
    suspend fun countMessages(): Int

    /** User messages stamped strictly after [timestamp]. */
    @Query("SELECT COUNT(*) FROM messages WHERE sender = 'USER' AND timestamp > :timestamp")
    suspend fun countUserMessagesSince(timestamp: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: ChatMessage)

    suspend fun insertMessage(message: ChatMessage) = insert(message)

    /** Inserts the messages, replacing any stored under the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceMessages(messages: List<ChatMessage>)

    @Delete
    suspend fun delete(message: ChatMessage)

    @Query("DELETE FROM messages WHERE topicId = :topicId")
    suspend fun deleteMessages(topicId: String)

    @Query("DELETE FROM messages")
    suspend fun clearMessages()
}
