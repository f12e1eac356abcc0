/*
 * Fetches online suggestions for a search text and wraps them in SearchResults. fetchSuggestions
 * builds the request URL from the configured template, calls SuggestionApi and parses the streamed
 * body. search then puts the typed text at the head of the list. Failures are logged and become an
 * empty list, so search itself does not throw for network or parse errors raised inside the try.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import java.net.URLEncoder
import app.links.AppLog

internal class SuggestionRepository(
    private val clientConfigLoader: ConfigRepository,
    private val api: SuggestionApi,
    private val parser: SuggestionsParser
) {

    private suspend fun fetchSuggestions(query: String): List<Suggestion> {
        // isBlank also covers the empty string, so empty or whitespace-only input returns before
        // the config is read.
        if (query.length == 0 || query.isBlank()) return emptyList()

        return try {
            val config = clientConfigLoader.requireClientConfig()
            val template = config.suggestionsUrl ?: return emptyList()
            val encodedQuery = URLEncoder.encode(query, "UTF-8")
            // For example, "ice cream" is encoded as "ice+cream" and then replaces every
            // %suggestion% in the template.
            val url = template.replace("%suggestion%", encodedQuery)
            val responseBody = api.getSuggestionsStream(url)
            parser.parse(responseBody)
        } catch (exception: Exception) {
            AppLog.logger.error("Error in search", exception)
            emptyList()
        }
    }

    suspend fun search(search: Search): SearchResults {
        val text = search.text
        val suggestions = fetchSuggestions(text)
        val mutableSuggestions = suggestions.toMutableList()
        // Removes at most one entry equal to Suggestion(text), so that the insertion below does
        // not list the typed text twice.
        mutableSuggestions.remove(Suggestion(text))
        if (text.length != 0 && !text.isBlank()) mutableSuggestions.add(0, Suggestion(text))
        val results = mutableSuggestions.toList()
        // searchIgnored is true only for empty or blank text, because any other text puts at least
        // one entry in the list.
        val result = SearchResults(
            search = search,
            results = results,
            brandResults = null,
            searchIgnored = results.isEmpty(),
            searchCensored = false,
            searchTerms = emptySet()
        )
        AppLog.logger.verbose("search='${search.text}', channel=${search.channel}, result=$result")
        return result
    }
}
