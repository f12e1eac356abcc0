/*
 * Counts the rows of one database table chosen by an integer kind. As a (Database) -> Int it can
 * be passed wherever a counting function is expected, and the companion holds one shared instance
 * per kind.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.Database

internal class RowCountQuery(private val kind: Int) : (Database) -> Int {

    override fun invoke(db: Database): Int {
        return when (kind) {
            0 -> db.quicklinks().rowCount
            1 -> db.suggestions().rowCount
            2 -> db.triggers().rowCount
            3 -> db.vibes().rowCount
            4 -> db.adverts().rowCount
            5 -> db.banners().rowCount
            6 -> db.brands().rowCount
            7 -> db.brandsKeywords().rowCount
            // Kind 8 reads no table and always returns 0.
            8 -> 0
            9 -> db.filterWords().rowCount
            10 -> db.keyboardThemes().rowCount
            11 -> db.products().rowCount
            else -> db.productsKeywords().rowCount
        }
    }

    companion object {
        val QUICKLINKS_COUNT = RowCountQuery(0)
        val SUGGESTIONS_COUNT = RowCountQuery(1)
        val TRIGGERS_COUNT = RowCountQuery(2)
        val VIBES_COUNT = RowCountQuery(3)
        val ADVERTS_COUNT = RowCountQuery(4)
        val BANNERS_COUNT = RowCountQuery(5)
        val BRANDS_COUNT = RowCountQuery(6)
        val BRANDS_KEYWORDS_COUNT = RowCountQuery(7)
        val EMPTY_COUNT = RowCountQuery(8)
        val FILTER_WORDS_COUNT = RowCountQuery(9)
        val KEYBOARD_THEMES_COUNT = RowCountQuery(10)
        val PRODUCTS_COUNT = RowCountQuery(11)
        val PRODUCTS_KEYWORDS_COUNT = RowCountQuery(12)
    }
}
