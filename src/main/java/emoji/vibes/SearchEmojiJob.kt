/*
 * Treats the query as an exact category name and returns that category's emojis that have a glyph;
 * each shows its variant matching the current skin tone, else its base form. A query matching no
 * category name gives an empty list.
 */
package emoji.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.emoji.domain.SkinTone

suspend fun EmojiRepository2.searchEmoji(query: String): List<Emoji> = MochaSdk.Emoji().getCategories()
    .firstOrNull { it.name == query }
    ?.let { MochaSdk.Emoji().getEmojisForCategory(it) }
    .orEmpty()
    .filter { emoji.hasGlyph(it.emoji) }
    .map { item ->
        // Prefer the variant that matches the current skin tone
        val entry = item.variants.filterIsInstance<String>()
            .firstOrNull { SkinTone.fromEmoji(it)?.code == skinTone() }
            ?: item.emoji
        // Variants are filtered by glyph separately from the chosen entry, so the entry may also
        // appear in this list.
        Emoji(entry, item.variants.filterIsInstance<String>().filter { emoji.hasGlyph(it) })
    }
