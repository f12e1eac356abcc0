package com.qualeren.sdk.clipboard

import kotlinx.coroutines.flow.StateFlow

/**
 * The clipboard override the SDK offers the keyboard: text (with an optional description) that the
 * toolbar pastes in place of the system clipboard until it is cleared. An empty text means no
 * override.
 */
class MochaClipboardSdk(private val repository: ClipboardRepository) {

    /** The current override; its text is empty when none is set. */
    @Suppress("UNCHECKED_CAST")
    val observable: StateFlow<ClipboardOverride>
        get() = repository.observable as StateFlow<ClipboardOverride>

    /** Offers [text] as the clipboard, described by [description]. */
    fun setClipboard(description: String?, text: String) = repository.setClipboard(description, text)

    /** Drops the override. */
    fun clear() = repository.clear()
}
