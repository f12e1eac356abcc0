/*
 * Asks the repository to recompose the last message, tracking the tap and showing loading while it
 * waits. Success replaces the message list, and failure restores the original message.
 */
package app.chat.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.logging.AppLogger

internal suspend fun recomposeFlow(viewModel: ChatViewModel) {
    // When there is no last message, nothing is tracked and loading never starts.
    val entry = viewModel.pipeline.lastMessageEntry() ?: return
    val topicId = entry.message.topicId
    val event = AnalyticsEvent("openai_button_tapped", 0)
    event.put("name", "recompose")
    event.put("screen_name", AnalyticsScreen.OPENAI.value)
    event.put("session_id", topicId)
    viewModel.analytics.track(event)
    viewModel.setLoading(true)
    val result = viewModel.repository.recompose()
    if (result.isSuccess) {
        val messages = result.getOrThrow()
        AppLogger.info("recomposed messages=" + messages.joinToString())
        viewModel.setLoading(false)
        viewModel.pipeline.replaceMessages(messages)
    }
    // A successful result has no exception, so the call returns here and only the failure path
    // goes on.
    val error = result.exceptionOrNull() ?: return
    AppLogger.error("failed to recompose", error)
    viewModel.setLoading(false)
    // Puts the original message back after a failed recompose.
    viewModel.pipeline.restoreMessage(entry.message)
}
