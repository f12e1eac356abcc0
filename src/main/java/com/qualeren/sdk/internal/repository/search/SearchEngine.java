/*
 * Turns a Search into SearchResults. SearchQueryAdapter analyzes the text into terms and keywords,
 * that analysis is folded into a raw query, and the raw query goes to the four providers in turn.
 * Their lists are joined and wrapped with flags taken from the analysis, and the outcome is logged
 * before it is returned.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.links.AppLog;
import app.links.TaggedLogger;

// Runs a search against each of the registered search providers and collects their results.
public final class SearchEngine {

    public final SearchQueryAdapter queryAdapter;
    public final List providers;

    public SearchEngine(SearchQueryAdapter searchQueryAdapter) {
        Intrinsics.checkNotNullParameter(searchQueryAdapter, "searchQueryAdapter");
        this.queryAdapter = searchQueryAdapter;
        // The order of this list is the order of the results: quick link matches come first, then
        // brands, categories and suggestions.
        this.providers = CollectionsKt.listOf(new SearchProvider[]{new QuickLinkSearchProvider(),
                new BrandSearchProvider(), new CategorySearchProvider(), new SuggestionSearchProvider()});
    }

    public final SearchResults search(Search query) {
        String text = query.getText();
        SearchQueryResult result = queryAdapter.analyze(text);

        // This is true when text was typed but nothing usable survived analysis: "a@b" and "123"
        // both give empty keywords, so the flag is set, while empty text leaves it false.
        boolean noUnambiguousTerms = query.getText().length() > 0 && result.keywords.isEmpty();
        RawSearchQuery rawQuery = query.toRawSearchQuery$keyboard_sdk_release(result);

        ArrayList results = new ArrayList();
        for (SearchProvider repository : (Iterable<SearchProvider>) this.providers) {
            List list = repository.query(rawQuery);
            // A provider that returns null adds nothing and does not stop the providers after it.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(results, (Iterable) list);
        }
        boolean abbreviationsCorrected = result.hasFilteredWords;
        Set abbreviations = result.keywords;

        SearchResults searchResults = new SearchResults(query, results, null, noUnambiguousTerms, abbreviationsCorrected, abbreviations);
        TaggedLogger appLogger = AppLog.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("search='");
        sb.append(query.getText());
        sb.append("', channel=");
        sb.append(query.getChannel());
        sb.append(", result=");
        sb.append(searchResults);
        appLogger.debug(sb.toString());
        return searchResults;
    }

}
