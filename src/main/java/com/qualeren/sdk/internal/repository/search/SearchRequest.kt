package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel

/**
 * One search of the SDK's local products: [text] is logged with the search, [sectors] are the
 * product categories wanted, [resultTypes] the kinds of result the caller takes, [channel] the
 * channel it runs on. A [shopSearch] matches the products against the words of
 * [conversationCategory].
 */
class SearchRequest(
    val text: String,
    val sectors: Set<String>,
    val resultTypes: Set<String>,
    val channel: SearchChannel,
    val shopSearch: Boolean = false,
    val conversationCategory: Set<String> = emptySet(),
)
