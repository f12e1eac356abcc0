package com.qualeren.sdk.internal.repository.keyboardthemes

import app.links.AppLog
import com.qualeren.sdk.KeyboardTheme
import android.database.Cursor

/**
 * Reads the keyboard themes of the synced table keyboard_themes for [KeyboardThemesRepository.themes],
 * in their sort order. Each row goes through the repository's Moshi as a JSON object of its columns
 * (a column that holds JSON, such as the urls, as that JSON); a row that does not read as a
 * [KeyboardTheme] is logged and left out. Before the table is synced the list is empty.
 */
class KeyboardThemesLoader(private val repository: KeyboardThemesRepository) : () -> List<KeyboardTheme> {

    override fun invoke(): List<KeyboardTheme> {
        val database = repository.database.database()
        val exists = database.query("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("keyboard_themes"))
            .use { it.moveToFirst() && it.getInt(0) > 0 }
        if (!exists) return emptyList()
        val rowAdapter = repository.settings.adapter(KeyboardTheme::class.java)
        val jsonAdapter = repository.settings.adapter(Any::class.java)
        val themes = ArrayList<KeyboardTheme>()
        database.query("SELECT * FROM keyboard_themes", null).use { cursor ->
            while (cursor.moveToNext()) {
                val row = HashMap<String, Any?>()
                for (index in 0 until cursor.columnCount) {
                    row[cursor.getColumnName(index)] = columnValue(cursor, index, jsonAdapter)
                }
                runCatching { rowAdapter.fromJsonValue(row) }
                    .onFailure { AppLog.logger.error("keyboard theme row not read", it) }
                    .getOrNull()?.let { themes.add(it) }
            }
        }
        return themes.sortedBy { it.sortOrder }
    }

    private fun columnValue(cursor: Cursor, index: Int, jsonAdapter: com.squareup.moshi.JsonAdapter<Any>): Any? =
        when (cursor.getType(index)) {
            Cursor.FIELD_TYPE_NULL -> null
            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(index)
            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(index)
            else -> {
                val text = cursor.getString(index)
                if (text.startsWith("{") || text.startsWith("[")) runCatching { jsonAdapter.fromJson(text) }.getOrDefault(text) else text
            }
        }
}
