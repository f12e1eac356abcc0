/*
 * Searches the SDK for a query across several languages and keeps only drawable results. Each
 * result's variants are filtered the same way, and the one matching the saved skin tone stands in
 * for the base emoji.
 */
package emoji.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.emoji.domain.SkinTone
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal class EmojiSearchLoader(
    private val repository: EmojiRepository2,
    private val query: String,
    private val languages: List<Locale>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<Emoji> {
        // The SDK gets bare language codes, so Locale.ENGLISH becomes "en".
        val emojiSearchResults =
            MochaSdk.Emoji().search(query, languages.map { it.language }.toMutableList())

        return emojiSearchResults
            .filter { repository.emoji.hasGlyph(it.emoji) }
            .map { emojiBundle ->
                val variants =
                    emojiBundle.variants.filterIsInstance<String>().filter { repository.emoji.hasGlyph(it) }
                // The first variant matching the saved skin tone replaces the base emoji
                val selectedVariant = variants.firstOrNull { variant ->
                    SkinTone.fromEmoji(variant)?.code == repository.skinTone()
                }
                // The variant list is carried along even when a skin-tone variant replaced the
                // base emoji.
                Emoji(selectedVariant ?: emojiBundle.emoji, variants.filter { repository.emoji.hasGlyph(it) })
            }
    }
}
