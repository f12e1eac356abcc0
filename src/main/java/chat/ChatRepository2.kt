/*
 * Connects the current topic's stored chat messages to the completion API. Every public suspend
 * method except fetchBotResponses runs on ioDispatcher inside runCatching, so its failures come
 * back as a Result instead of being thrown. fetchBotResponses builds the prompt with
 * TopicMessagesLoader, logs an analytics event, requests completions and stores one message per
 * returned choice. topicModel supplies the topic id and message indices that all these calls
 * share.
 */
package chat

import androidx.fragment.app.b1_2

import app.analytics2.Analytics
import text.prompt.PromptRepository
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase
import db.Message
import app.analytics2.AnalyticsEvent
import logging.logger
import app.chat.screen.StringResolver as ResourceResolver
import kl.ChatMessage
import kl.MessageSender
import storage.LocalStorage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChatRepository2(
  private val apiCaller: PromptRepository,
  private val localStorage: LocalStorage,
  val ioDispatcher: CoroutineDispatcher,
  val database: JalbedorTextDatabase,
  val resourceResolver: ResourceResolver,
  val topicModel: TopicSession,
  private val analytics: Analytics,
) {

  /** The chat's topic session, as the screen's clear button reads it. */
  @JvmField val session: TopicSession = topicModel

  /**
   * Passes false, so trailing bot replies stay in the prompt, and any failure from the request
   * ends up in the returned Result.
   */
  @JvmName("syncTopics")
  suspend fun syncTopics() = withContext(ioDispatcher) {
    runCatching { fetchBotResponses(false) }
  }

  /**
   * Throws when the request fails. Passing true drops the trailing bot replies from the prompt and
   * also sends refresh to the API.
   */
  suspend fun fetchBotResponses(
    refreshFetch: Boolean
  ): List<Message> {
    val sessionId = topicModel.getTopicId()
    val systemMessage = TopicMessagesLoader(database, ioDispatcher).loadPrompt(sessionId, refreshFetch)
    val toolbarButtonText = resourceResolver.getString(R.string.jalbedor_text_toolbar_button)
    logger.debug("getBotResponsesList for: ${systemMessage.fullPrompt}")
    // Counts only the last kept message, not the joined prompt: for messages "hi" and "ok",
    // char_count is 2 while fullPrompt is "hi###ok".
    val charCount = systemMessage.prompt.length
    // Logged before the request, so the event is recorded even if the request then fails.
    analytics.logEvent(
      AnalyticsEvent("openai_text_sent", 0).run {
        putInt(charCount, "char_count")
        putString("session_id", sessionId)
        this
      }, false
    )
    val completions = apiCaller.fetchCompletion(
      fullPrompt = systemMessage.fullPrompt,
      adTargeting = localStorage.getAdTargeting(),
      sessionId = sessionId,
      refresh = refreshFetch,
      wrapperText = toolbarButtonText
    ).getOrThrow()
    // Each choice becomes one entry with the current topic id and message index. The whole list is
    // handed to replaceMessages before it is returned.
    return completions.map { choice -> b1_2.H(topicModel.getTopicId(), topicModel.messageIndex(), choice.text) }.also { messages ->
      database.dao().replaceMessages(messages)
    }
  }

  @JvmName("deleteTopic")
  suspend fun deleteTopic() = withContext(ioDispatcher) {
    // Deletes only the current topic's messages, while resetConversation clears them without a
    // topic argument.
    runCatching { database.dao().deleteMessages(topicModel.getTopicId()) }
  }

  @JvmName("resetConversation")
  suspend fun resetConversation() = withContext(ioDispatcher) {
    runCatching { database.dao().clearMessages() }
  }

  @JvmName("refreshMessages")
  suspend fun refreshMessages() = withContext(ioDispatcher) {
    runCatching { messageList() }
  }

  @JvmName("saveUserMessage")
  suspend fun saveUserMessage(text: String) = withContext(ioDispatcher) {
    runCatching {
      // nextMessageIndex is called once for each save.
      ChatMessage(0, topicModel.getTopicId(), topicModel.nextMessageIndex(), System.currentTimeMillis(), MessageSender.USER, text)
        .also { database.dao().insert(it) }
    }
  }

}
