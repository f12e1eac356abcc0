/*
 * Loads every emoji of one category from the repository's open database. Rows whose emoji the
 * repository's validator cannot draw are skipped. Each kept row's comma-separated variations are
 * pruned the same way through filterSupported.
 */
package com.qualeren.sdk.emoji.data

import com.qualeren.sdk.emoji.EmojiBundle

internal class CategoryEmojiLoader(
    private val repository: EmojiDatabaseRepository,
    private val category: String
) {
    suspend fun load(): List<EmojiBundle> {
        val results = mutableListOf<EmojiBundle>()
        // The field stays null until the database has been opened, and in that case the loader
        // returns an empty list.
        val db = repository.database ?: return results

        db.query(
            "emojis",
            arrayOf("emoji", "variations"),
            "category = ?",
            arrayOf(category),
            null,
            null,
            null
        )?.use {
            while (it.moveToNext()) {
                val emoji = it.getString(it.getColumnIndexOrThrow("emoji"))
                if (repository.unicodeCompatibilityValidator.hasGlyph(emoji)) {
                    val column = it.getColumnIndexOrThrow("variations")
                    val variations = if (it.isNull(column)) null else it.getString(column)
                    // A value of "a, b" becomes ["a", "b"], and a NULL column gives no variations
                    // at all.
                    val rawVariations = variations?.split(",")
                        ?.map(String::trim) ?: emptyList()
                    results.add(
                        EmojiBundle(
                            emoji,
                            repository.filterSupported(rawVariations)
                        )
                    )
                }
            }
        }
        return results
    }
}
