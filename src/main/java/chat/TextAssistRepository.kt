/*
 * Guards text-assist requests with a usage limiter and builds tooltip messages tied to the current
 * topic. throttle asks the rate limiter for a status. For three marker values it logs an analytics
 * event tagged with the topic id and a limit label, then throws. sendRequest switches to the IO
 * dispatcher and runs the action returned by registerNetworkRequest inside runSuspendCatching.
 * buildTooltip chooses content by request subtype and pairs it with the current topic id.
 */
package chat

import android.content.Context
import androidx.fragment.app.b1_2
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.google.firebase.messaging.v_2
import app.analytics2.AnalyticsEvent
import app.analytics2.Analytics as AnalyticsTracker
import il.LocalStorage
import text.prompt.PromptRepository
import kl.ChatMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import results.runSuspendCatching
import tooltip.PromptRequest
import tooltip.RephraseRequest
import tooltip.SpellcheckRequest
import tooltip.TranslateRequest

class TextAssistRepository(
    private val context: Context,
    val apiCaller: PromptRepository,
    val localStorage: LocalStorage,
    private val ioDispatcher: CoroutineDispatcher,
    val rateLimiter: UsageTracker,
    val topicModel: TopicSession,
    private val analytics: AnalyticsTracker,
) {
    // Reports and throws when the user has hit one of the request limits.
    suspend fun throttle() {
        val status = rateLimiter.checkRateLimit()
        // Only PENDING, ACTIVE and DONE stop the request; any other status returns without logging
        // or throwing.
        if (status in listOf(ChatMarkerSet.PENDING, ChatMarkerSet.ACTIVE, ChatMarkerSet.DONE)) {
            val limit = status as ChatMarker
            val sessionId = topicModel.getTopicId()
            // DONE maps to the per-second label and ACTIVE to the per-minute label. The remaining
            // blocking marker, PENDING, falls to the per-hour label.
            val sourceLabel =
                when (limit) {
                    ChatMarkerSet.DONE -> "Limit exceeded: 2 req/s"
                    ChatMarkerSet.ACTIVE -> "Limit exceeded: 10 req/m"
                    else -> "Limit exceeded: 50 req/h"
                }
            val event = AnalyticsEvent("openai_error", 0)
            event.putString("session_id", sessionId)
            event.putString("extra", sourceLabel)
            analytics.logEvent(event, false)
            // The analytics event is logged before this throw, so an exceeded limit is recorded
            // even though the request is aborted.
            throw v_2("Rate limit exceeded: $status")
        }
    }

    @JvmName("sendRequest")
    suspend fun sendRequest(
        task: PromptRequest,
        text: String,
    ) =
        withContext(ioDispatcher) {
            runSuspendCatching {
                // The limits are checked first, so a limited request never reaches the server.
                registerNetworkRequest(task, text)()
            }
        }

    /**
     * Only spellcheck and rephrase requests get resource text. Translate requests and any other
     * subtype get empty content, always at index 0.
     */
    fun buildTooltip(tooltipTask: PromptRequest): ChatMessage {
        val content =
            when (tooltipTask) {
                is TranslateRequest -> ""
                is SpellcheckRequest -> context.getString(R.string.spellcheck_action_message)
                is RephraseRequest -> context.getString(R.string.rephrase_action_message)
                else -> ""
            }
        return b1_2.H(topicModel.getTopicId(), 0, content)
    }
}
