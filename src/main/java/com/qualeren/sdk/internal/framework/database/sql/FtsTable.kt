/*
 * Holds the name, tokenizer and columns of a base table and derives the name of its
 * full-text-search table and its row id column; equality and hashing cover every field.
 */
package com.qualeren.sdk.internal.framework.database.sql

internal class FtsTable(
    val tableName: String,
    val tokenizer: String,
    val columns: Array<String>,
) {

    val rowIdColumn: String = "rowid"
    /**
     * For tableName "notes" this gives "notes_fts".
     */
    val ftsTableName: String = "${tableName}_fts"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as FtsTable

        if (tableName != other.tableName) return false
        if (tokenizer != other.tokenizer) return false
        if (rowIdColumn != other.rowIdColumn) return false
        // contentEquals compares the elements, because == on arrays compares references; hashCode
        // uses contentHashCode so that it agrees with this check.
        if (!columns.contentEquals(other.columns)) return false
        if (ftsTableName != other.ftsTableName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tableName.hashCode()
        result = 31 * result + tokenizer.hashCode()
        result = 31 * result + rowIdColumn.hashCode()
        result = 31 * result + columns.contentHashCode()
        result = 31 * result + ftsTableName.hashCode()
        return result
    }

    override fun toString(): String {
        return tableName
    }
}
