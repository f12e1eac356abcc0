package chat

import android.content.Context
import androidx.fragment.app.b1_2
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.firebase.messaging.v_2
import app.analytics2.AnalyticsEvent
import hl.AnalyticsTracker
import il.LocalStorage
import text.prompt.PromptRepository
import kl.ChatMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import m5.runSuspendCatching
import tooltip.PromptRequest
import tooltip.RephraseRequest
import tooltip.SpellcheckRequest
import tooltip.TranslateRequest

/**
 * Wraps prompt calls with the request-limit check, and builds the tooltip message shown for each
 * prompt kind.
 */
class TextAssistRepository(
    private val context: Context,
    private val apiCaller: PromptRepository,
    private val localStorage: LocalStorage,
    private val ioDispatcher: CoroutineDispatcher,
    private val rateLimiter: UsageTracker,
    private val topicModel: TopicSession,
    private val analytics: AnalyticsTracker,
) {
    // Reports and throws when the user has hit one of the request limits.
    private suspend fun checkRateLimit() {
        val status = rateLimiter.checkRateLimit()
        // Only these three statuses stop the request; any other status lets it through.
        if (status in listOf(ChatMarkerSet.PENDING, ChatMarkerSet.ACTIVE, ChatMarkerSet.DONE)) {
            val limit = status as ChatMarker
            val sessionId = topicModel.getTopicId()
            val sourceLabel =
                when (limit) {
                    // Each label names the window that was exceeded and is sent as the event's
                    // "extra" parameter.
                    ChatMarkerSet.DONE -> "Limit exceeded: 2 req/s"
                    ChatMarkerSet.ACTIVE -> "Limit exceeded: 10 req/m"
                    else -> "Limit exceeded: 50 req/h"
                }
            val event = AnalyticsEvent("openai_error", 0)
            event.putParam("session_id", sessionId)
            event.putParam("extra", sourceLabel)
            // The event is logged before the throw so the limit hit is recorded even though the
            // request is abandoned.
            analytics.eventLogger.logEvent(event, false)
            throw v_2("Rate limit exceeded: $status")
        }
    }

    suspend fun sendRequest(
        task: PromptRequest,
        text: String,
    ) =
        withContext(ioDispatcher) {
            runSuspendCatching {
                // The check runs first, so a limited request never reaches sendPrompt.
                checkRateLimit()
                apiCaller.sendPrompt(task, text)
            }
        }

    fun buildTooltip(tooltipTask: PromptRequest): ChatMessage {
        // Translate gets empty content; the other kinds use their string resource.
        val content =
            when (tooltipTask) {
                is TranslateRequest -> ""
                is SpellcheckRequest -> context.getString(R.string.spellcheck_action_message)
                is RephraseRequest -> context.getString(R.string.rephrase_action_message)
            }
        return b1_2.H(topicModel.getTopicId(), 0, content)
    }
}
