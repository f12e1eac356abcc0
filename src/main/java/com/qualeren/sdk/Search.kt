package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep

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
}
