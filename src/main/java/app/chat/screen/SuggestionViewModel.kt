package app.chat.screen

import analytics.AnalyticsLogger
import android.content.ClipboardManager
import app.logger.AppLogger
import chat.ChatStateUpdater
import chat.MessageFilter
import chat.SessionLimitReached
import chat.SessionState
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

internal class SuggestionViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val repository: JalbedorTextRepository,
    private val rateLimiter: UsageTracker,
    private val localStorage: LocalStorage,
    private val navigator: KeyboardNavigator,
    private val editor: CatalogSource,
    private val clipboard: ClipboardManager?,
    private val analytics: AnalyticsLogger,
    private val resourceResolver: StringResolver,
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    private val uiState = MutableStateFlow(JalbedorTextScreenState())
    private val events = ChatStateUpdater(uiState)

    // Run once the session becomes available again.
    private var pendingAction: suspend () -> Unit = {}

    /**
     * isLoaded is always set to the inverse of isLoading.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            events.addMessage(ChatMessage.create("", Int.MIN_VALUE, ""))
        } else {
            events.updateMessages(MessageFilter.PASS_THROUGH)
        }

        uiState.update { it.copy(isLoaded = !isLoading) }
    }

    suspend fun fetchMessages(request: SuggestionRequest) {
        // Clears any retry left by an earlier failure, so it is not replayed once the session
        // recovers.
        pendingAction = {}
        setLoading(true)
        val updatedMessages = repository.sendRequest(
            input = request,
            category = resourceResolver.getString2(R.string.jalbedor_text_toolbar_button)
        )
        if (updatedMessages.isSuccess) {
            setLoading(false)
            events.addMessage(updatedMessages.getOrThrow())
            refreshSessionState(isError = false)
        }
        // A successful result has no exception and returns here. Only failures log, mark the query
        // failed and queue a retry.
        val failure = updatedMessages.exceptionOrNull() ?: return
        setLoading(false)
        AppLogger.error(
            message = "Failed to fetch messages from API.",
            throwable = failure
        )
        refreshSessionState(isError = true)
        // The retry is stored, not run. refreshSessionState runs it when unavailability changes
        // from set to null.
        pendingAction = { fetchMessages(request) }
    }

    private suspend fun refreshSessionState(isError: Boolean?) {
        val error = when (rateLimiter.checkRateLimit()) {
            SessionState.NONE -> null
            SessionState.NO_INTERNET -> SessionError.NO_INTERNET
            is SessionLimitReached -> SessionError.SESSION_LIMIT
        }

        // Checked before the state update below, so it compares the previous unavailability.
        // Running the retry after the update would miss the transition.
        if (uiState.value.error.unavailability != null && error == null) {
            pendingAction.invoke()
        }

        uiState.update { currentState ->
            currentState.copy(
                error = ErrorState(
                    lastQueryFailed = isError ?: currentState.error.lastQueryFailed,
                    unavailability = error
                )
            )
        }
    }
}
