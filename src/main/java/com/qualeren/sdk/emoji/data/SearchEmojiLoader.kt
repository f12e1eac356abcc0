package com.qualeren.sdk.emoji.data

import com.qualeren.sdk.emoji.EmojiBundle

internal class SearchEmojiLoader(
    private val repository: EmojiDatabaseRepository,
    private val terms: List<String>,
    private val variations: List<String>
) {
    suspend fun load(): List<EmojiBundle> {
        val results = mutableListOf<EmojiBundle>()

        // One LIKE condition for every pair of entries from both lists, joined with OR; the matched values are bound as arguments.
        val whereClauses = terms.flatMap { term ->
            variations.map {
                "LOWER(${quoteIdentifier(term)}) LIKE ?"
            }
        }
        // Must match the order of whereClauses: 2 terms and 3 variations give 6 clauses and 6
        // arguments. Each value is wrapped in %, so it matches anywhere in the text.
        val whereArgs = terms.flatMap {
            variations.map { emojiType ->
                "%$emojiType%"
            }
        }

        val query = "SELECT emoji, variations FROM emojis WHERE ${whereClauses.joinToString(" OR ")}"
        val db = repository.database ?: return results

        db.rawQuery(query, whereArgs.toTypedArray())?.use { cursor ->
            while (cursor.moveToNext()) {
                val emoji = cursor.getString(cursor.getColumnIndexOrThrow("emoji"))
                val variations = cursor.getString(cursor.getColumnIndexOrThrow("variations"))

                // NULL or blank entries are dropped, so ", a," leaves only "a" to be checked for a
                // glyph.
                val variationsList = variations?.split(",")
                    ?.map(String::trim)
                    ?.filter { it.isNotBlank() }
                    ?.let { repository.filterSupported(it) }
                    ?: emptyList()

                results.add(
                    EmojiBundle(
                        emoji = emoji,
                        variations = variationsList
                    )
                )
            }
        }

        return results
    }

    private fun quoteIdentifier(name: String): String =
        "\"" + name.replace("\"", "\"\"") + "\""
}
