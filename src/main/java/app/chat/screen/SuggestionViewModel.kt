/*
 * Drives a suggestion chat: fetchMessages adds a placeholder message, sends the request and
 * appends the reply or logs the failure. refreshSessionState then maps the rate limiter's marker
 * to a session error and stores it in uiState with the query outcome. A failed request is kept as
 * pendingAction and rerun once a later refresh finds the session error gone.
 */
package app.chat.screen

import analytics.AnalyticsLogger
import android.content.ClipboardManager
import app.logger.AppLogger
import chat.ChatStateUpdater
import chat.MessageFilter
import chat.ChatMarker
import chat.StartMarker
import chat.JalbedorTextRepository
import chat.UsageTracker
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.ime.bridge.CatalogSource
import app.ime.bridge.KeyboardNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import messages.ChatMessage
import storage.LocalStorage
import suggestion.SuggestionRequest

class SuggestionViewModel(
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val repository: JalbedorTextRepository,
    val rateLimiter: UsageTracker,
    val localStorage: LocalStorage,
    val navigator: KeyboardNavigator,
    val editor: CatalogSource,
    val clipboard: ClipboardManager?,
    val analytics: AnalyticsLogger,
    val resourceResolver: StringResolver,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     */
    val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    val uiState = MutableStateFlow(JalbedorTextScreenState())
    val events = ChatStateUpdater(uiState)

    // Run once the session becomes available again.
    private var pendingAction: suspend () -> Unit = {}

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            events.addMessage(ChatMessage.create("", Int.MIN_VALUE, ""))
        } else {
            events.updateMessages(MessageFilter.DROP_TRAILING_LOADING)
        }

        // Submit is enabled exactly when loading has ended.
        uiState.update { it.copy(submitEnabled = !isLoading) }
    }

    suspend fun fetchMessages(request: SuggestionRequest) {
        // Cleared first so a refresh during this request cannot rerun a retry stored by an earlier
        // failure.
        pendingAction = {}
        setLoading(true)
        val updatedMessages = repository.sendRequest(
            request,
            resourceResolver.getString2(R.string.jalbedor_text_toolbar_button)
        )
        if (updatedMessages.isSuccess) {
            setLoading(false)
            events.addMessage(updatedMessages.getOrThrow())
            refreshSessionState(isError = false)
        }
        // On success exceptionOrNull is null, so the method ends here.
        val failure = updatedMessages.exceptionOrNull() ?: return
        setLoading(false)
        AppLogger.error(
            message = "Failed to fetch messages from API.",
            throwable = failure
        )
        refreshSessionState(isError = true)
        // Stored only after the refresh, so that refresh cannot rerun this request at once.
        pendingAction = { fetchMessages(request) }
    }

    internal suspend fun refreshSessionState(isError: Boolean?) {
        // WAITING and unknown markers give no error, IDLE gives NO_INTERNET, any ChatMarker gives
        // SESSION_LIMIT.
        val error = when (rateLimiter.checkRateLimit()) {
            StartMarker.WAITING -> null
            StartMarker.IDLE -> SessionError.NO_INTERNET
            is ChatMarker -> SessionError.SESSION_LIMIT
            else -> null
        }

        // Only a change from unavailable to available reruns the stored action, e.g. NO_INTERNET
        // followed by WAITING.
        if (uiState.value.error.unavailability != null && error == null) {
            pendingAction.invoke()
        }

        // A null isError keeps the previous lastQueryFailed, so a plain status check leaves the
        // failure flag as it was.
        uiState.update { currentState ->
            currentState.copy(
                error = ErrorState(
                    isError ?: currentState.error.lastQueryFailed,
                    error
                )
            )
        }
    }

    /** The dispatcher of the panel's retry: the one its first request ran on. */
    val dispatcher: CoroutineDispatcher get() = mainDispatcher

    /** The panel's retry: the request is sent again. */
    suspend fun requestTooltip(request: SuggestionRequest) = fetchMessages(request)
}
