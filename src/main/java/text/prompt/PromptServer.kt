package text.prompt

/**
 * Base URL of the AI text server that PromptApi calls. The system property "servers.base"
 * (a base such as "http://127.0.0.1:8080/") points the client at "<base>ai/" instead.
 */
object PromptServer {
    const val DEFAULT_BASE_URL = "https://aicompletion.example/"

    @JvmStatic
    fun baseUrl(): String = System.getProperty("servers.base")?.let { it + "ai/" } ?: DEFAULT_BASE_URL
}
