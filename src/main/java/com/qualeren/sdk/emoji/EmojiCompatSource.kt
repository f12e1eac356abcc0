package com.qualeren.sdk.emoji

import androidx.emoji2.text.EmojiCompat

/**
 * An EmojiSource that also hands out the loaded EmojiCompat, for the glyph checks of
 * EmojiGlyphChecker.
 */
interface EmojiCompatSource : EmojiSource {
    suspend fun loadEmojiCompat(): Result<EmojiCompat>
}
