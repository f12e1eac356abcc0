package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search

/** A search with its text analysed: the [terms] to look up in mocha.db and the [keywords] found. */
class RawSearchQuery(
    @JvmField val search: Search,
    @JvmField val terms: Set<String>,
    @JvmField val keywords: Set<String>,
)
