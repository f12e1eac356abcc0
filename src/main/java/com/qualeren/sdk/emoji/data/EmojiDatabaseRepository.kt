/*
 * Holds the opened emoji database and answers category, search and single-emoji queries by handing
 * them to loader classes that read it. Results are filtered to what the validator can draw.
 */
package com.qualeren.sdk.emoji.data

import android.database.sqlite.SQLiteDatabase
import com.qualeren.sdk.emoji.EmojiBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

internal class EmojiDatabaseRepository(
    val ioDispatcher: CoroutineDispatcher,
    val unicodeCompatibilityValidator: EmojiDataStore
) : EmojiVariantSource {

    /**
     * Set by DatabaseOpener; it is null before that and after a failed open.
     */
    var database: SQLiteDatabase? = null

    /**
     * Keeps the input order and drops each variation the validator reports no glyph for; an empty
     * input gives an empty list.
     */
    suspend fun filterSupported(rawVariations: List<String>): List<String> {
        return buildList {
            rawVariations.forEach { variation ->
                if (unicodeCompatibilityValidator.hasGlyph(variation)) {
                    add(variation)
                }
            }
        }
    }

    override suspend fun getEmojiBundleFromAsset(emoji: String): EmojiBundle? =
        withContext(ioDispatcher) {
            QueryEmojiVariantsFunction(this@EmojiDatabaseRepository, emoji, null)
                .invokeSuspend(Unit) as EmojiBundle?
        }

    override suspend fun loadCategory(category: String): List<EmojiBundle> =
        CategoryEmojiLoader(this, category).load()

    /**
     * Matches every word of the query (commas separate words too) against the name columns of the
     * given languages; without words or languages nothing matches.
     */
    override suspend fun search(query: String, languages: List<String>): List<EmojiBundle> {
        // Locale.ROOT makes lower-casing the same in every device locale. For example, "Cat, face"
        // becomes ["cat", "face"] once the blank piece left between the comma and the space is
        // dropped.
        val terms = query.lowercase(Locale.ROOT).replace(",", " ").split(" ").filter { it.isNotBlank() }
        if (terms.isEmpty() || languages.isEmpty()) return emptyList()
        return SearchEmojiLoader(this, terms, languages).load()
    }
}
