package app.chat.screen

import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import chat.ChatRepository
import chat.ChatRepository2
import kl.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Adds a text parameter (null as empty) to the event. */
fun AnalyticsEvent.put(name: String, value: String?) = putString(name, value ?: "")

/** The screen's name as the chat's events report it. */
val AnalyticsScreen.value: String get() = name

/** Tracks the event without forcing an immediate upload. */
fun Analytics.track(event: AnalyticsEvent) = track(event, false)

/** The newest robot answer of the list, if any. */
suspend fun ChatRepository.lastMessageEntry(): MessageListItem? = findLastRobotMessage()

/** Puts a message back into the list (after a failed recompose). */
suspend fun ChatRepository.restoreMessage(message: ChatMessage) = addMessage(message)

/** Asks the AI again for the last user message, leaving out the answers it gave; the replaced answer is deleted. */
suspend fun ChatRepository2.recompose(): Result<List<ChatMessage>> =
    withContext(ioDispatcher) { chat.RecomposeChatLambda(this@recompose).invoke(this) }

/**
 * Runs [collector] (a compiled suspend lambda: value, continuation) on every value of the flow.
 */
fun <T> Flow<T>.collectWith(collector: Function2<Any?, Any?, Any?>): Flow<T> = onEach { value ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> collector.invoke(value, continuation) }
}

/** The id of the chat's current topic (session). */
fun chat.TopicSession.currentTopicId(): String = topicId
