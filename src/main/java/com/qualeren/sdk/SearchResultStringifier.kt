/*
 * Renders a SearchResult as text through its own toString.
 */
package com.qualeren.sdk

object SearchResultStringifier : (SearchResult) -> String {
    override fun invoke(result: SearchResult) = result.toString()
}
