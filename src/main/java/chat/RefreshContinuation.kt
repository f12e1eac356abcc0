/*
 * Delegates to fetchBotResponses and always passes false.
 */
package chat

suspend fun ChatRepository2.refresh() = fetchBotResponses(false)
