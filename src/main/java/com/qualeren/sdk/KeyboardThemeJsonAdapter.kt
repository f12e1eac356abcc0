/*
 * Converts one synced theme row between JSON and KeyboardTheme by hand, matching keys against
 * prebuilt option tables. fromJson walks the object once, keeping the last value seen for each
 * known key and handing the nested urls object to readUrls. It builds the theme only after the
 * loop, so key order in the input does not matter. toJson writes the same keys back, so a written
 * theme reads back equal.
 */
package com.qualeren.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes a [KeyboardTheme] as a row of the synced table keyboard_themes, with its urls
 * object; keys it does not know (uid, diffOperation) are skipped.
 */
class KeyboardThemeJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi,
) : JsonAdapter<KeyboardTheme>() {
    /**
     * Positions here (id 0 through urls 6) are the numbers that the when in fromJson matches on,
     * so reordering these names means renumbering its branches.
     */
    private val options = JsonReader.Options.of("id", "name", "version", "sort_order", "created_at", "checksum", "urls")
    private val urlOptions = JsonReader.Options.of("theme", "icon_image", "preview_image")

    override fun fromJson(reader: JsonReader): KeyboardTheme {
        var id: String? = null
        var name: String? = null
        var version: String? = null
        var sortOrder = 0
        var createdAt = 0L
        var checksum: String? = null
        var urls: KeyboardTheme.Urls? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options and leaves that name unread, which is
            // why the else branch skips the name before skipping its value.
            when (reader.selectName(options)) {
                // nextString also accepts a number, so "version": 3 reads as "3"; a JSON null
                // under a known string key throws instead.
                0 -> id = reader.nextString()
                1 -> name = reader.nextString()
                2 -> version = reader.nextString()
                3 -> sortOrder = reader.nextInt()
                4 -> createdAt = reader.nextLong()
                5 -> checksum = reader.nextString()
                6 -> urls = readUrls(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent name, version or checksum falls back to an empty string, and an absent
        // sortOrder or createdAt falls back to 0; only id and urls are required.
        return KeyboardTheme(
            id ?: throw JsonDataException("Keyboard theme without id at ${reader.path}"),
            name ?: "",
            version ?: "",
            sortOrder,
            createdAt,
            checksum ?: "",
            urls ?: throw JsonDataException("Keyboard theme $id without urls at ${reader.path}"),
        )
    }

    /**
     * Unlike the theme itself, the urls object has no required key: each missing url stays an
     * empty string.
     */
    private fun readUrls(reader: JsonReader): KeyboardTheme.Urls {
        var theme = ""
        var icon = ""
        var preview = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(urlOptions)) {
                0 -> theme = reader.nextString()
                1 -> icon = reader.nextString()
                2 -> preview = reader.nextString()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyboardTheme.Urls(theme, icon, preview)
    }

    override fun toJson(writer: JsonWriter, value: KeyboardTheme?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("name").value(value.name)
        writer.name("version").value(value.version)
        writer.name("sort_order").value(value.sortOrder.toLong())
        writer.name("created_at").value(value.createdAt)
        writer.name("checksum").value(value.checksum)
        writer.name("urls").beginObject()
        writer.name("theme").value(value.urls.theme)
        writer.name("icon_image").value(value.urls.iconImage)
        writer.name("preview_image").value(value.urls.previewImage)
        writer.endObject()
        writer.endObject()
    }
}
