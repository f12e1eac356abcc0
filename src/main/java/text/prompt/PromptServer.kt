package text.prompt

import com.qualeren.sdk.internal.framework.api.BaseUrls

/** Base URL of the AI text server that PromptApi calls; the setting in [BaseUrls] points it at "<base>ai/". */
object PromptServer {
    const val DEFAULT_BASE_URL = "https://aicompletion.example/"

    @JvmStatic
    fun baseUrl(): String = BaseUrls.of(DEFAULT_BASE_URL, "ai/")
}
