package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * The answer to one [search]: its [results] in order, whether the search was ignored (nothing
 * to search for) or censored, and the [searchTerms] the query was reduced to.
 */
@Keep
data class SearchResults(
    val search: Search,
    val results: List<SearchResult>,
    val brandResults: List<Brand>?,
    val searchIgnored: Boolean,
    val searchCensored: Boolean,
    @JvmField val searchTerms: Set<String>,
)
