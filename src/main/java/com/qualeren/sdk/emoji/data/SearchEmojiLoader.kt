package com.qualeren.sdk.emoji.data

import com.qualeren.sdk.emoji.EmojiBundle

internal class SearchEmojiLoader(
    private val repository: EmojiDatabaseRepository,
    private val terms: List<String>,
    private val variations: List<String>
) {
    suspend fun load(): List<EmojiBundle> {
        val results = mutableListOf<EmojiBundle>()

        // One LIKE condition for every pair of a term and a column named by variations, joined
        // with OR; the terms are bound as arguments.
        val whereClauses = terms.flatMap {
            variations.map { column ->
                "LOWER(${quoteIdentifier(column)}) LIKE ?"
            }
        }
        // Must match the order of whereClauses: 2 terms and 3 variations give 6 clauses and 6
        // arguments. Each term is lower-cased and wrapped in %, so it matches anywhere in the text.
        val whereArgs = terms.flatMap { term ->
            variations.map {
                "%${term.lowercase()}%"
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
                        emoji,
                        variationsList
                    )
                )
            }
        }

        return results
    }

    private fun quoteIdentifier(name: String): String =
        "\"" + name.replace("\"", "\"\"") + "\""
}
