package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import java.lang.ref.WeakReference

/**
 * Queues a search together with a weak reference to its callback.
 */
internal class SearchObserverCoroutine(
    private val repository: SearchRepository,
    private val search: Search,
    private val callback: (SearchResults) -> Unit
) {
    suspend operator fun invoke() {
        // Only a weak reference is queued, so the queued event alone does not keep the callback
        // alive.
        val callbackReference = WeakReference(callback)
        repository.searchChannel.emit(SearchEvent(search, callbackReference, repository.lifecycleOwner))
    }
}
