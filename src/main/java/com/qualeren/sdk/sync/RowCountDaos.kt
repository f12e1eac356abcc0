/*
 * Counts the rows of named mocha.db tables. Each count first asks sqlite_master whether the table
 * exists and only then counts it, so an absent table yields 0 instead of a query error.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.Database

/**
 * The row count of one mocha.db table, as RowCountQuery reads it. A table that this version of the
 * database does not hold counts 0 rows.
 */
class TableRowCount(private val database: Database, private val table: String) {
    /**
     * A getter, so both queries run again on every read, for example keyboard_themes missing gives
     * exists false and 0.
     */
    val rowCount: Int
        get() {
            val exists = database.query("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                .use { it.moveToFirst() && it.getInt(0) > 0 }
            if (!exists) {
                return 0
            }
            // A table name cannot be a bound parameter, so it is backtick-quoted into the text;
            // the extensions below pass fixed names.
            return database.query("SELECT COUNT(*) FROM `$table`", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        }
}

/**
 * Each call builds a new counter over this database.
 */
internal fun Database.quicklinks() = TableRowCount(this, "quicklinks")
internal fun Database.suggestions() = TableRowCount(this, "suggestions")
internal fun Database.triggers() = TableRowCount(this, "triggers")
internal fun Database.vibes() = TableRowCount(this, "vibes")
internal fun Database.adverts() = TableRowCount(this, "adverts")
internal fun Database.banners() = TableRowCount(this, "banners")
internal fun Database.brands() = TableRowCount(this, "brands")
internal fun Database.brandsKeywords() = TableRowCount(this, "brands_keywords")
internal fun Database.filterWords() = TableRowCount(this, "filter_words")
internal fun Database.keyboardThemes() = TableRowCount(this, "keyboard_themes")
internal fun Database.products() = TableRowCount(this, "products")
internal fun Database.productsKeywords() = TableRowCount(this, "products_keywords")
