/*
 * Reports whether the text has a glyph to draw. It asks EmojiCompat when that library has finished
 * loading, and otherwise falls back to the platform Paint.
 */
package com.qualeren.sdk.emoji.data

import android.graphics.Paint
import androidx.emoji2.text.EmojiCompat
import com.qualeren.sdk.emoji.EmojiCompatSource
import com.qualeren.sdk.emoji.EmojiSource

class EmojiGlyphChecker(private val emojiCompatProvider: EmojiSource) : EmojiDataStore {
    private val paint = Paint()

    @Suppress("DEPRECATION")
    override suspend fun hasGlyph(text: String): Boolean =
        (emojiCompatProvider as EmojiCompatSource)
            .loadEmojiCompat()
            .mapCatching { emojiCompat ->
                check(emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) { "Not initialized yet" }
                emojiCompat.hasEmojiGlyph(text)
            }
            .getOrElse {
                // Any failure, whether a failed EmojiCompat load or a load that has not finished,
                // falls back to the platform font check.
                paint.hasGlyph(text)
            }
}
