/*
 * Implements the domain repository on top of a glyph checker and the asset source. Category and
 * search queries run on the source's IO dispatcher, and single-emoji lookups go straight to the
 * source.
 */
package com.qualeren.sdk.emoji.data

import com.qualeren.sdk.emoji.EmojiBundle
import com.qualeren.sdk.emoji.EmojiCategory
import com.qualeren.sdk.emoji.domain.EmojiRepository
import kotlinx.coroutines.withContext

internal class EmojiRepositoryFacade(
    private val dataStore: EmojiDataStore,
    private val emojiSource: EmojiDataSource,
) : EmojiRepository {

    override suspend fun getEmoji(emoji: String): EmojiBundle? = emojiSource.getEmoji(emoji)

    override suspend fun getCategories(): List<EmojiCategory> {
        val categories = EmojiCategory.values().toMutableList()
        if (dataStore.hasGlyph("🥱")) {
            // 🥱 is supported, so the gender-inclusive people category replaces the plain one.
            categories.remove(EmojiCategory.PEOPLE)
        } else {
            // Otherwise only the plain people category is kept.
            categories.remove(EmojiCategory.PEOPLE_GENDER_INCLUSIVE)
        }
        return categories
    }

    override suspend fun getEmojisForCategory(category: EmojiCategory): List<EmojiBundle> {
        // An enum constant such as PEOPLE_GENDER_INCLUSIVE becomes "people_gender_inclusive",
        // which is the value matched against the category column.
        val categoryName = category.name.lowercase()
        // Requires emojiSource to be an EmojiAssetSource; any other implementation makes this cast
        // throw ClassCastException.
        val source = emojiSource as EmojiAssetSource
        return withContext(source.ioDispatcher) {
            source.dataStore.loadCategory(categoryName)
        }
    }

    override suspend fun search(query: String, emojiTypeSuffixes: List<String>): List<EmojiBundle> {
        val source = emojiSource as EmojiAssetSource
        return withContext(source.ioDispatcher) {
            // The suffixes are passed on as the list of languages, so an empty list gives no
            // results.
            source.dataStore.search(query, emojiTypeSuffixes)
        }
    }
}
