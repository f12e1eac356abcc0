/*
 * Sends the request for the topic, then asks the rate limiter whether a limit was hit. When one
 * was, it logs an openai_error event naming that limit.
 */
package app.chat.screen

import app.analytics2.AnalyticsEvent
import chat.ChatMarkerSet

internal suspend fun rateLimitCheckFlow(
    viewModel: ChatViewModel,
    topic: String,
) {
    viewModel.sendRequest(topic)
    val marker = viewModel.rateLimiter.checkRateLimit()
    if (marker in listOf<ChatMarkerSet>(
            ChatMarkerSet.PENDING,
            ChatMarkerSet.ACTIVE,
            ChatMarkerSet.DONE,
        )
    ) {
        val analytics = viewModel.analytics
        val requestLimit = marker as ChatMarkerSet
        val idValue = viewModel.repository.topicModel.currentTopicId()
        // Each marker maps to one limit text; for example, DONE records "Limit exceeded: 2 req/s".
        // Any other marker returns without tracking.
        val limit = when (requestLimit) {
            ChatMarkerSet.DONE -> "Limit exceeded: 2 req/s"
            ChatMarkerSet.ACTIVE -> "Limit exceeded: 10 req/m"
            ChatMarkerSet.PENDING -> "Limit exceeded: 50 req/h"
            else -> return
        }
        val event = AnalyticsEvent("openai_error", 0)
        event.put("extra", limit)
        event.put("session_id", idValue)
        analytics.track(event)
    }
}
