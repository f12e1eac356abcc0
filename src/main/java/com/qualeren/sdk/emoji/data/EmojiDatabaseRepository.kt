package com.qualeren.sdk.emoji.data

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CoroutineDispatcher

internal class EmojiDatabaseRepository(
    val ioDispatcher: CoroutineDispatcher,
    val unicodeCompatibilityValidator: EmojiDataStore
) : EmojiVariantSource {

    /**
     * Stays null until DatabaseOpener succeeds; the loaders return empty lists while it is null.
     */
    var database: SQLiteDatabase? = null

    /**
     * Keeps the input order and drops every entry without a glyph.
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
}
