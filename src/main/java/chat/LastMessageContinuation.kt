/*
 * Fetches the last message through the message DAO; the result may be null.
 */
package chat

import kl.ChatMessage

suspend fun ChatRepository2.lastMessage(): ChatMessage? = database.messageDao().getLastMessage()
