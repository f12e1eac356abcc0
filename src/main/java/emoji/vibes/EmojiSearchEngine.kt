/*
 * Turns a search query into a short list of emoji strings. On the first call it loads an inverse
 * index from the "emojis-inverse.json" asset on the IO dispatcher. It then keeps only the entries
 * the Paint can draw, caps them at the user's suggestion count and swaps each one for a variation
 * in the user's skin tone where one exists. The latest answer is kept in lastResult.
 */
package emoji.vibes

import android.content.Context
import android.graphics.Paint
import com.qualeren.sdk.emoji.domain.SkinTone as SdkUtils
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import com.squareup.moshi.JsonReader

class EmojiSearchEngine(
    val ioDispatcher: CoroutineDispatcher,
    val context: Context,
    val emojiRepo: EmojiRepository
) {
    /**
     * Query-to-emoji index, filled once from the asset and kept for the engine's lifetime.
     */
    val inverseMap = LinkedHashMap<String, List<String>>()
    val glyphPaint = Paint()

    var lastResult: List<String>? = null

    suspend fun getRenderableEmojis(query: String): List<String>? {
        // The asset is read only while the map is empty, so an asset with no entries is read again
        // on every call.
        if (inverseMap.isEmpty()) {
            withContext(ioDispatcher) {
                context.assets.open("emojis-inverse.json").source().buffer().use { okio2 ->
                    JsonReader.of(okio2).apply {
                        beginObject()
                        while (hasNext()) {
                            val key = nextName()
                            // Each value must be a JSON array or the cast throws; any non-string
                            // elements in it are dropped.
                            val value = readJsonValue() as List<*>
                            inverseMap[key] = value.filterIsInstance<String>()
                        }
                        endObject()
                    }
                }
            }
        }

        // Cleared before the lookup, so a failed or unmatched lookup leaves null here.
        lastResult = null
        // Falls back to 3 when no current settings exist.
        val maxCount = Settings.instance.current?.emojiSuggestionCount ?: 3
        // For example, 5 entries for the query with 1 lacking a glyph leaves 4, and the default
        // cap takes 3. An unknown query returns null.
        return inverseMap.get(query)?.filter { glyphPaint.hasGlyph(it) }?.take(maxCount)?.run {
            val results = arrayListOf<String>()
            forEach { emoji ->
                results.add(findBaseEmoji(emoji))
            }
            results
        }.also {
            lastResult = it
        }
    }

    // Picks the first variation matching the user's skin tone, else the input itself
    suspend fun findBaseEmoji(input: String): String {
        val skinTone = emojiRepo.getSkinTone()
        val result = emojiRepo.findEmoji(input)

        val variations = result?.variations

        if (variations != null) {
            for (emoji in variations) {
                // Variations are checked in stored order and the first whose tone equals the
                // user's tone is returned.
                if (SdkUtils.findEmojiByCodePoints(emoji)?.tone == skinTone) {
                    return emoji
                }
            }
        }

        return input
    }
}
