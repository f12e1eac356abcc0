package com.qualeren.sdk.ml.internal.tfmodel

import com.qualeren.sdk.ml.internal.tfmodel.data.Category
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import okio.buffer
import okio.source

/**
 * The brand model's labels, read from its categories.json: either a list of categories or an
 * object whose "categories" entry holds that list. Index i labels the model's score i.
 */
class CategoriesCallback(private val file: File) {

    /** The categories, read on first use; null when the file cannot be read. */
    val categories: List<Category?>? by lazy {
        runCatching {
            val adapter = Moshi.Builder().build().adapter<List<Category?>>(
                Types.newParameterizedType(List::class.java, Category::class.java),
            )
            JsonReader.of(file.source().buffer()).use { reader ->
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    adapter.fromJson(reader)
                } else {
                    var found: List<Category?>? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        if (reader.nextName() == "categories") found = adapter.fromJson(reader) else reader.skipValue()
                    }
                    reader.endObject()
                    found
                }
            }
        }.getOrNull()
    }
}
