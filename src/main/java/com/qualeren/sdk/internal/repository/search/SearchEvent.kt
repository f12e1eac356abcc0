package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import java.lang.ref.WeakReference

/**
 * One queued search: what was searched, the caller's callback (held weakly) and the live data that
 * publishes every result.
 */
internal class SearchEvent(
    val search: Search,
    private val callback: WeakReference<(SearchResults) -> Unit>,
    private val results: MutableLiveData<SearchResults>,
) {
    /** Publishes the results, then hands them to the callback if it is still alive. */
    fun deliver(searchResults: SearchResults) {
        results.value = searchResults
        callback.get()?.invoke(searchResults)
    }
}
