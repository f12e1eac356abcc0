package core

import app.links.AppLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The SDK's shared helpers for its internal parts: the error tracker and flow collection. */
object Mocha {
    /** Errors of the SDK's background parts go to the app's log. */
    object ErrorTracker {
        fun trackError(error: Throwable) {
            AppLog.logger.error("Mocha SDK error", error)
        }
    }

    @JvmStatic
    fun getAnalytics(): ErrorTracker = ErrorTracker

    /**
     * Collects [flow] until [handler] answers true for a value, and returns that answer. The handler is
     * a suspend lambda of one value (a SuspendLambda of arity 2 with its continuation).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectFlow(flow: Flow<*>, handler: Any): Any? {
        val action = handler as suspend (Any?) -> Any?
        var answer: Any? = null
        flow.first { value -> action(value).also { answer = it } == true }
        return answer
    }
}
