package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.search.RawSearchQuery
import com.qualeren.sdk.internal.repository.search.SearchQueryResult

/**
 * One search request: the [text] typed, the [channel] it runs on, the editor it was typed in (for
 * the keyboard context rules) and, for vibe searches, the vibe types wanted.
 */
@Keep
data class Search @JvmOverloads constructor(
    val text: String,
    val channel: SearchChannel = SearchChannel.defaultChannel,
    val editorInfo: EditorInfo? = null,
    val vibeTypes: Set<Vibe.Type> = emptySet(),
) {
    /** The same search, looking for vibes of [type] as well. */
    fun vibes(type: Vibe.Type): Search = copy(vibeTypes = vibeTypes + type)

    /** This search with its text analysed into [result]'s terms and keywords, for the local search. */
    @JvmName("toRawSearchQuery\$keyboard_sdk_release")
    internal fun toRawSearchQuery(result: SearchQueryResult): RawSearchQuery =
        RawSearchQuery(this, result.terms, result.keywords)
}
