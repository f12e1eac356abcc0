package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.StopwordsLoader
import com.qualeren.sdk.internal.framework.database.DatabaseHolder

/**
 * What SearchQueryAdapter splits a text with: the stop words of the current language and the
 * database whose filter_words table marks the words that are left out.
 */
class SearchTermsAdapter(
    @JvmField val stopWords: StopwordsLoader,
    @JvmField val proxy: DatabaseHolder,
)
