/*
 * Converts ApiTenorCategoriesResponse.Tag to and from JSON, requiring all four string fields.
 * fromJson collects each value by its key index, skips unknown keys, and throws if any field is
 * null or absent. toJson writes the keys in the same order as options.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class ApiTenorCategoriesResponse_TagJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTenorCategoriesResponse.Tag>() {
  /**
   * Index 0 maps to searchterm, 1 to path, 2 to image and 3 to name, matching the when branches in
   * fromJson.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("searchterm", "path", "image", "name")

  /**
   * This one String adapter serves all four fields; the "searchTerm" argument only labels it.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchTerm")

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse.Tag {
    var searchTerm: String? = null
    var path: String? = null
    var image: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The errors carry both the Kotlin property name and the JSON key, for example searchTerm
        // and searchterm, so a failure message shows how the two map.
        0 -> searchTerm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTerm", "searchterm", reader)
        1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing field throws separately, in declaration order, so a tag with no path and no
    // name reports path first.
    return ApiTenorCategoriesResponse.Tag(
        searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm",
            "searchterm", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorCategoriesResponse.Tag?) {
    // Null values are rejected here; wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchterm")
    stringAdapter.toJson(writer, value_.searchTerm)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorCategoriesResponse.Tag)"
}
