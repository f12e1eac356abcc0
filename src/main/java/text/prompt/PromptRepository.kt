/*
 * Wraps the prompt API calls in runSuspendCatching, logging analytics events around each request
 * and turning any failure into an error event. fetchCompletion posts a completion and returns its
 * choices sorted by index, while runTask posts a named task and returns choices in response order.
 * Both send failures to reportError, which tries to read a message from the HTTP error body before
 * tracking it. Completion events go to analytics and task events to tooltipAnalytics, but errors
 * are always tracked on analytics.
 */
package text.prompt

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import json.ClientWrapper
import results.runSuspendCatching as suspendRunCatching
import com.jalbedor.tappatext.data.api.models.input.Error
import com.jalbedor.tappatext.data.api.models.output.Params
import com.jalbedor.tappatext.data.api.models.output.JalbedorTextPromptBody
import retrofit2.HttpException

class PromptRepository(
    val api: PromptApi,
    val analytics: Analytics,
    val tooltipAnalytics: Analytics,
    val moshi: ClientWrapper,
) {
    /**
     * A throwable that is not an HttpException fails the cast inside runCatching, so it also ends
     * up with the generic message.
     */
    fun reportError(topicId: String, throwable: Throwable) {
        // Falls back to a generic message when the error body is missing or can't be parsed.
        val message = runCatching {
            (throwable as HttpException)
                .response()
                ?.errorBody()
                ?.source()
                ?.let { moshi.adapter(Error::class.java).fromJson(it) }
                ?.error
                ?.message
        }.getOrNull() ?: "an error occurred"
        analytics.track(
            AnalyticsEvent("openai_error", 0).apply {
                putString("extra", message)
                putString("session_id", topicId)
            }, false,
        )
    }

    suspend fun fetchCompletion(
        fullPrompt: String,
        adTargeting: String,
        sessionId: String,
        refresh: Boolean,
        wrapperText: String?,
    ) = suspendRunCatching {
        // adTargeting is sent as the userID path segment, refresh as recompose and wrapperText as
        // title.
        api.postCompletion(
            userId = adTargeting,
            body = JalbedorTextPromptBody(
                text = fullPrompt,
                recompose = refresh,
                title = wrapperText,
            ),
        ).also { response ->
            val choice = response.result.choices.maxByOrNull { it.index }
            val usage = response.result.usage
            // Counts the text of the highest-index choice, so with choices at index 0 and 2 it is
            // index 2's text, and 0 when there are no choices or the text is null.
            val length = choice?.text?.length ?: 0
            analytics.track(
                AnalyticsEvent("openai_text_received", 0).apply {
                    // putInt takes the value first and the key second, the reverse of putString.
                    putInt(length, "char_count")
                    // Packs token usage as total#prompt#completion, e.g. 150#100#50.
                    putString(
                        "extra",
                        "%d#%d#%d".format(
                            usage.totalTokens,
                            usage.promptTokens,
                            usage.completionTokens,
                        ),
                    )
                    putString("session_id", sessionId)
                }, false,
            )
        }.result.choices.sortedBy { it.index }
    }.onFailure {
        // Failures thrown by the analytics code inside also are reported here too, not only
        // request errors.
        reportError(sessionId, it)
    }

    suspend fun runTask(
        task: String,
        prompt: String,
        userId: String,
        context: String?,
        topicId: String,
        model: String?,
    ) = suspendRunCatching {
        // The sent event is logged before the request, so it is recorded even when the call fails.
        tooltipAnalytics.logEvent(
            AnalyticsEvent("openai_text_sent", 0).apply {
                putString("session_id", topicId)
                putInt(prompt.length, "char_count")
                putString("screen_type", task)
                putString("screen_name", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS.name)
                if (context != null) {
                    putString("extra", context)
                }
            },
            false,
        )
        // A null context sends no params at all.
        val params = context?.let { Params(it) }
        // The model string travels in the body's title field.
        val response = api.postTask(
            task = task,
            userId = userId,
            body = JalbedorTextPromptBody(
                text = prompt,
                params = params,
                title = model,
            ),
        )
        val usage = response.result.usage
        tooltipAnalytics.logEvent(
            AnalyticsEvent("openai_text_received", 0).apply {
                putString("session_id", topicId)
                // char_count here is still the prompt length, not the length of the returned text.
                putInt(prompt.length, "char_count")
                putString("screen_type", task)
                putString("screen_name", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIPS.name)
                putString(
                    "extra",
                    "${usage.totalTokens}#${usage.promptTokens}#${usage.completionTokens}",
                )
            },
            false,
        )
        // Choices are returned as the response lists them, without the index sort that
        // fetchCompletion applies.
        response.result.choices.toList()
    }.onFailure {
        reportError(topicId, it)
    }
}
