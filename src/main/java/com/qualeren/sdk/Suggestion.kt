package com.qualeren.sdk

import androidx.annotation.Keep

/** A search suggestion from the suggestions server: the [text] to search for, shown as its name. */
@Keep
data class Suggestion(val text: String) : SearchResult {
    override val name: String
        get() = text
}
