package text.prompt

import app.analytics.Analytics
import app.analytics.TooltipAnalytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.network.ClientWrapper
import app.util.suspendRunCatching
import com.jalbedor.tappatext.data.api.models.input.Error
import com.jalbedor.tappatext.data.api.models.output.Params
import com.jalbedor.tappatext.data.api.models.output.JalbedorTextPromptBody
import retrofit2.HttpException

class PromptRepository(
    val api: PromptApi,
    val analytics: Analytics,
    val tooltipAnalytics: TooltipAnalytics,
    val moshi: ClientWrapper,
) {
    /**
     * A failure that is not an HttpException fails the cast inside runCatching and also gets the
     * generic message.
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
            },
        )
    }

    suspend fun fetchCompletion(
        prompt: String,
        task: String,
        topicId: String,
        stream: Boolean,
        model: String?,
    ) = suspendRunCatching {
        // Analytics run in also before the choices are sorted by index, so the caller gets them in
        // index order.
        api.postCompletion(
            userId = task,
            body = JalbedorTextPromptBody(
                prompt = prompt,
                stream = stream,
                model = model,
            ),
        ).also { response ->
            val choice = response.result.choices.maxByOrNull { it.index }
            val usage = response.result.usage
            val length = choice?.text?.length ?: 0
            analytics.track(
                AnalyticsEvent("openai_text_received", 0).apply {
                    putInt(length, "char_count")
                    // Token counts are joined as total#prompt#completion, e.g. 30#12#18.
                    putString(
                        "extra",
                        "%d#%d#%d".format(
                            usage.totalTokens,
                            usage.promptTokens,
                            usage.completionTokens,
                        ),
                    )
                    putString("session_id", topicId)
                },
            )
        }.result.choices.sortedBy { it.index }
    }.onFailure {
        // onFailure passes the Result through, so callers still receive the failure after it is
        // reported.
        reportError(topicId, it)
    }

    suspend fun runTask(
        task: String,
        prompt: String,
        userId: String,
        context: String?,
        topicId: String,
        model: String?,
    ) = suspendRunCatching {
        // The sent event is logged before the request, so it is recorded even when the request
        // fails.
        tooltipAnalytics.tracker.logEvent(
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
        // A null context sends no prompt_context at all.
        val params = context?.let { Params(it) }
        val response = api.postTask(
            task = task,
            userId = userId,
            body = JalbedorTextPromptBody(
                prompt = prompt,
                prompt_context = params,
                model = model,
            ),
        )
        val usage = response.result.usage
        tooltipAnalytics.tracker.logEvent(
            AnalyticsEvent("openai_text_received", 0).apply {
                putString("session_id", topicId)
                // Here char_count is the prompt length, not the response length as in
                // fetchCompletion.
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
        response.result.choices.toList()
    }.onFailure {
        reportError(topicId, it)
    }
}
