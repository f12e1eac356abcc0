package emoji.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.emoji.domain.b_2

/**
 * Only an exact category name matches; otherwise the result is empty.
 */
suspend fun EmojiRepository2.searchEmoji(query: String): List<Emoji> = MochaSdk.Emoji().getCategories()
    .firstOrNull { it.name == query }
    ?.let { MochaSdk.Emoji().getEmojisForCategory(it) }
    .orEmpty()
    .filter { paint.hasGlyph(it.a) }
    .map { item ->
        // Prefer the variant that matches the current skin tone
        val entry = item.b
            .firstOrNull { b_2.u(it)?.a == skinTone() }
            ?: item.a
        // Variants the paint cannot draw are dropped.
        Emoji(entry, item.b.filter { paint.hasGlyph(it) })
    }
