package com.qualeren.sdk.internal.repository.search

/**
 * The words of a text that are not filter words ([terms]), those of them that are not stop words
 * ([keywords]), and whether any word was a filter word.
 */
class SearchTermsResult(
    @JvmField val hasFilteredWords: Boolean,
    @JvmField val terms: Set<String>,
    @JvmField val keywords: Set<String>,
)
