package com.qualeren.sdk

/** One result of a search (a [Brand] or a [Product]), listed under its [name]. */
interface SearchResult {
    val name: String?
}
