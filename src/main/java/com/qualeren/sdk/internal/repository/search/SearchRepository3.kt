package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The search front that MochaSdkSearch and the search widget use: each search goes into the
 * debounced queue of [SearchRepository], and every result is published on [searchResults].
 */
class SearchRepository3 {
    /** The latest results of any search, for the widget and for MochaSdkSearch.searchResultsLiveData(). */
    val searchResults = MutableLiveData<SearchResults>()

    private val repository by lazy { SearchRepository(searchResults) }
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * The event holds its callback weakly, so the callback of the latest search is kept here until
     * a newer search replaces it.
     */
    private var pendingCallback: ((SearchResults) -> Unit)? = null

    /** Queues the search; [onResults] gets the names of the results (suggestion texts, brand names...). */
    fun search(search: Search, onResults: ((List<String>) -> Unit)?) {
        val callback: (SearchResults) -> Unit = { results -> onResults?.invoke(results.results.mapNotNull { it.name }) }
        pendingCallback = callback
        scope.launch {
            // The repository's collector subscribes on the main looper after the repository is built;
            // a search emitted before that would be dropped (the first search after start).
            repository.searchChannel.subscriptionCount.first { it > 0 }
            SearchObserverCoroutine(repository, search, callback).invoke()
        }
    }

    /** Publishes an empty result for [channel], so that the widget shows no results. */
    fun clear(channel: SearchChannel) {
        searchResults.value = SearchResults(Search("", channel), emptyList(), null, true, false, emptySet())
    }

    /** The vibes of [type] among the results of [query] on the vibes channel. */
    suspend fun searchVibes(type: Vibe.Type, query: String): List<Vibe> =
        repository.search(Search(query, SearchChannel.vibesChannel).vibes(type)).results.filterIsInstance<Vibe>()
}
