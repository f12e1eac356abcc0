package app.chat.screen

import androidx.fragment.app.b1_2
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.logging.AppLogger
import chat.ChatMarker
import chat.ChatRepository
import chat.ChatRepository2
import chat.MessageFilter
import chat.StartMarker
import chat.TopicSession
import chat.UsageTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ChatViewModel(
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    @JvmField val repository: ChatRepository2,
    internal val rateLimiter: UsageTracker,
    @JvmField val analytics: Analytics,
    topicModel: TopicSession,
) : ViewModel() {

    var isStarted = false
    var isOnline = false

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob())
    val state = MutableStateFlow(JalbedorTextState())
    /**
     * Up to CHANNEL_BUFFER_SIZE actions are buffered for slow collectors before emit suspends.
     */
    private val actions = MutableSharedFlow<ScreenAction>(extraBufferCapacity = CHANNEL_BUFFER_SIZE)

    /**
     * The callback recomputes the clear button after the list changes.
     */
    private val transitions = ChatRepository(state, actions, topicModel) { checkPendingItems(it) }

    /** The chat's list pipeline (chat.ChatRepository) under the name the screen's tasks use. */
    val pipeline: ChatRepository get() = transitions

    /** The screen's one-shot actions (scroll to the last row, ...) under the name the screen's tasks use. */
    val events: MutableSharedFlow<ScreenAction> get() = actions

    /** The dispatcher the screen's callbacks run the view model's work on. */
    val dispatcher: CoroutineDispatcher get() = mainDispatcher

    /** Where the screen loads the stored chat and polls the connection status. */
    val fetchContext: CoroutineContext get() = mainDispatcher
    val pollContext: CoroutineContext get() = mainDispatcher

    /** True while the chat list is expanded. */
    var isActive = false

    /** The example the chat's hint shows now (the input's hint follows it). */
    val hint = MutableStateFlow<String?>(null)

    fun updateHint(text: String) {
        hint.value = text
    }

    /** The list changed: the screen scrolls to its newest row. */
    suspend fun dismissTopicRequest() = actions.emit(ScreenAction.Submitting)

    /** The list was expanded or collapsed: the error state is read again. */
    suspend fun collectEvents() = updateConnectionStatus(null)
    suspend fun observeConnectivity() = updateConnectionStatus(null)

    /** An answer was pasted into the app's field: the chat's input no longer has a draft to keep. */
    suspend fun handlePasteAbove() = state.update { it.copy(submitEnabled = true) }

    suspend fun setLoading(isLoading: Boolean) = setLoadingState(isLoading)

    /** Reloading the chat failed: the screen shows the failed-query error. */
    suspend fun onLoadFailed() = updateConnectionStatus(hasError = true)

    private suspend fun refreshMessages() {
        state.update { chatState -> chatState.copy(clearChatButtonState = checkPendingItems(chatState.entries)) }
    }

    suspend fun sendRequest(message: String) {
        if (message.isBlank()) return
        // A second request is dropped while any message entry is still loading, so only one
        // request is in flight at a time.
        if (state.value.entries.any { it is MessageListItem && it.isLoading() }) return

        // Only WAITING lets a request through; IDLE or a ChatMarker stops it before the user's
        // message is saved.
        if (rateLimiter.checkRateLimit() != StartMarker.WAITING) return
        AppLogger.d("sending request for:\n\t$message")
        // update list (user's message + loader)
        repository.saveUserMessage(message).onSuccess { message ->
            transitions.addMessage(message)
        }
        // Runs after the user's message is added, so the placeholder comes after it, and submit
        // stays disabled until syncTopics finishes.
        setLoadingState(isLoading = true)
        actions.emit(ScreenAction.Idle)
        // fetch messages and update list
        repository.syncTopics().fold(
            onSuccess = {
                setLoadingState(isLoading = false)
                transitions.replaceMessages(it)
                updateConnectionStatus(hasError = false)
            },
            onFailure = {
                AppLogger.e("request failed", it)
                setLoadingState(isLoading = false)
                updateConnectionStatus(hasError = true)
            }
        )
    }

    private suspend fun checkPendingItems(entries: List<ListItem>): ClearChatButtonState {
        if (!isOnline) {
            return HiddenClearChatButton.INSTANCE
        }
        // Runs on the repository's IO dispatcher. The button is hidden when offline or when the
        // count check fails, and is enabled only while nothing is loading.
        if (!withContext(repository.ioDispatcher) { messageCountCheck(repository) }) {
            return HiddenClearChatButton.INSTANCE
        }
        return VisibleClearChatButton(!entries.any { it is MessageListItem && it.isLoading() })
    }

    private suspend fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // empty placeholder message while the request runs
            transitions.addMessage(b1_2.H("", Int.MIN_VALUE, ""))
        } else {
            transitions.updateState(triggerEndOfResponse = true, MessageFilter.DROP_TRAILING_BOT)
        }
        state.update { it.copy(submitEnabled = !isLoading) }
    }

    /**
     * A null hasError keeps the previous lastQueryFailed, while chatError is always recomputed
     * from the rate limiter.
     */
    internal suspend fun updateConnectionStatus(hasError: Boolean?) {
        // IDLE maps to NO_INTERNET, a ChatMarker to SESSION_LIMIT, and WAITING clears the error.
        val sessionError = when (rateLimiter.checkRateLimit()) {
            StartMarker.IDLE -> SessionError.NO_INTERNET
            is ChatMarker -> SessionError.SESSION_LIMIT
            StartMarker.WAITING -> null
            else -> null
        }
        state.update { chatState ->
            chatState.copy(
                error = ErrorState(
                    hasError ?: chatState.error.lastQueryFailed,
                    sessionError
                )
            )
        }
    }

    companion object {
        const val CHANNEL_BUFFER_SIZE = 10
    }
}
