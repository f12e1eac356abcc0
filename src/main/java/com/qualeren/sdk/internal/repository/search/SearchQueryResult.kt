package com.qualeren.sdk.internal.repository.search

/** A search text as SearchQueryAdapter.analyze splits it (see [SearchTermsResult]). */
class SearchQueryResult(
    @JvmField val text: String,
    @JvmField val terms: Set<String>,
    @JvmField val keywords: Set<String>,
    @JvmField val hasFilteredWords: Boolean,
)
