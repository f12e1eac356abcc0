package chat

import chat.resetConversation as clearConversation

/**
 * Clears the stored chat history and starts a new session (MessageFlowCollector's resetConversation),
 * under the name the chat screen's clear-history task uses.
 */
suspend fun ChatRepository2.deleteStoredMessages() = clearConversation()
