/*
 * Maps a vibe type string to one of the toolbar items held by a VibeButtons instance, for the
 * keyboard's toolbar button adapter interface; the type is fixed at construction, so every call on
 * one adapter reads the same member.
 */
package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import vibes.VibeButtons
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter

@Keep
class VibeButtonAdapter(
    private val vibeType: String,
    private val vibeButtons: VibeButtons
) : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem {
        // Context, components and button are ignored; the matching member's value is returned, and
        // any other type string, such as "gif", throws IllegalArgumentException.
        return when (vibeType) {
            VIBE_TYPE_GIFS -> vibeButtons.gifs
            VIBE_TYPE_EMOJI -> vibeButtons.emoji
            VIBE_TYPE_STICKERS -> vibeButtons.stickers
            else -> throw IllegalArgumentException("Cannot create unknown vibe button: $vibeType")
        }.value
    }

    companion object {
        const val VIBE_TYPE_GIFS = "gifs"
        const val VIBE_TYPE_EMOJI = "emoji"
        const val VIBE_TYPE_STICKERS = "stickers"
        @JvmField
        val vibeTypes = listOf(VIBE_TYPE_EMOJI, VIBE_TYPE_GIFS, VIBE_TYPE_STICKERS)
    }
}
