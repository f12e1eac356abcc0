/*
 * Exposes one public search API over repositories taken from a shared graph. The constructor casts
 * graph entries into the five lateinit fields, so every method can rely on them once an instance
 * exists. Conversation text flows through several steps. First, updateConversation analyzes the
 * text into keywords and appends them to the conversation. It then trims the word list and caps
 * how many conversations are kept. When a Search is given, it calls matchConversation, which joins
 * the stored words into search text and hands it to search. search resolves the editor's keyboard
 * context, delegates to the search repository and records an analytics event only for non-blank
 * text.
 */
package com.qualeren.sdk

import analytics.Analytics
import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.bumptech.glide.c_2
import graph.RepositoryGraph
import com.qualeren.sdk.events.SdkSearchPerformedEvent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigDependencies
import com.qualeren.sdk.internal.repository.conversations.Conversation
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.search.SearchRepository3
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Keep
public class MochaSdkSearch private constructor() {
    internal lateinit var searchRepository: SearchRepository3
    internal lateinit var imeRepository: KeyboardContextResolver
    internal lateinit var conversationsRepository: ConversationCache
    internal lateinit var clientConfigRepository: ClientConfigDependencies
    internal lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * A custom getter, so the emitter is fetched again on every read rather than stored.
     */
    public val onSubmitPressedEmitter get() = c_2.c.submitPressedEmitter.get()

    init {
        // Any graph entry of the wrong type throws during construction, so a built instance never
        // has an unset lateinit field.
        val repository = c_2.b as RepositoryGraph
        searchRepository = repository.chatStore.get() as SearchRepository3
        imeRepository = repository.topErrorText.get() as KeyboardContextResolver
        conversationsRepository = repository.dragBar.get() as ConversationCache
        clientConfigRepository = repository.inputBackground.get() as ClientConfigDependencies
        ioDispatcher = repository.topErrorDivider.get() as CoroutineDispatcher
    }

    @Keep
    public companion object {
        /** Builds the search SDK from the repository component; MochaSdk.start calls it once. */
        @JvmStatic
        public fun init(): MochaSdkSearch = MochaSdkSearch()
    }

    public fun addKeyboardContextRule(rule: KeyboardContextRule) {
        imeRepository.imeContext.rules.add(rule)
    }

    /**
     * For example, 3 becomes 5, 250 becomes 100, and 40 is kept as is.
     */
    public fun configureConversations(maxConversations: Int) {
        // Number of words kept per conversation, limited to 5..100
        conversationsRepository.maxSize = maxConversations.coerceAtMost(100).coerceAtLeast(5)
    }

	@JvmOverloads
    public fun clear(channel: SearchChannel = SearchChannel.defaultChannel) {
        searchRepository.clear(channel)
    }

    // Conversation API

	@JvmOverloads
    public fun matchConversation(
        conversationId: String,
        search: Search,
        onResults: ((List<String>) -> Unit)? = null,
    ) {
        // Replaces only the text of the given Search and keeps its other fields. For example,
        // ["red", "shoes"] becomes the text "red shoes".
        val onMatch: (List<String>) -> Unit = { words ->
            this.search(search.copy(text = words.joinToString(" ")), onResults)
        }
        val repository = conversationsRepository
        // Stale conversations are evicted before the lookup. An expired or unknown id therefore
        // starts no search, and onResults is never called.
        repository.evictExpired()
        val conversation = repository.conversations[conversationId]
        if (conversation != null) {
            onMatch(conversation.words.toList())
        }
    }

    @JvmOverloads
    public fun search(
        search: Search,
        onResults: ((List<String>) -> Unit)? = null,
    ) {
        // The resolved context is discarded here; updateEditorInfo returns the result of the same
        // call.
        imeRepository.resolveContext(search.editorInfo)
        searchRepository.search(search, onResults)
        // Empty or whitespace-only queries still reach the repository but are not counted.
        if (search.text.isNotBlank()) {
            Analytics.instance().trackEvent(SdkSearchPerformedEvent())
        }
    }

    public fun searchResultsLiveData() =
        searchRepository.searchResults

    /**
     * Runs on ioDispatcher so a caller on the main thread is not blocked by the repository call.
     */
    public suspend fun searchVibes(type: Vibe.Type, query: String): List<Vibe> =
        withContext(ioDispatcher) {
            searchRepository.searchVibes(type, query)
        }

    public fun setDefaultChannel(channel: SearchChannel = SearchChannel.defaultChannel) {
        clientConfigRepository.clientConfigApi.channelOverride.setValue(channel.name)
    }

	@JvmOverloads
    public fun updateConversation(
        conversationId: String,
        text: String,
        search: Search? = null,
    ) {
        val repository = conversationsRepository
        val query = repository.searchStore.analyze(text)
        val conversations = repository.conversations
        // The first update for an id creates the conversation.
        val conversation = conversations.getOrPut(conversationId) { Conversation(conversationId) }
        val maxWords = repository.maxSize
        val conversationWords = conversation.words
        conversationWords.addAll(query.keywords)
        // Drop the oldest words beyond the limit
        while (conversationWords.size > maxWords) {
            // For example, with maxSize 5, three stored words plus four new keywords give 7, and
            // the two oldest words are removed.
            conversationWords.removeAt(0)
        }
        conversation.lastUpdated = System.currentTimeMillis()
        repository.evictExpired()
        val config = repository.sdk
        // This cap comes from repository.sdk.maxConversations, not from the word limit set by
        // configureConversations.
        if (conversations.size > config.maxConversations) {
            // Keep only the most recently updated conversations
            val recent = conversations.toList()
                .sortedByDescending { it.second.lastUpdated }
                .take(config.maxConversations)
                .toMap()
            conversations.clear()
            conversations.putAll(recent)
        }
        if (search != null) {
            // No onResults callback is passed, so this search reports nothing back to the caller
            // of updateConversation.
            matchConversation(conversationId, search)
        }
    }

    public fun updateEditorInfo(editorInfo: EditorInfo?): KeyboardContext =
        imeRepository.resolveContext(editorInfo)
}
