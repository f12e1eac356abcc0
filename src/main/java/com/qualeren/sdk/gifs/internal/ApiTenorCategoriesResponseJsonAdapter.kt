/*
 * Converts ApiTenorCategoriesResponse to and from JSON with Moshi, treating both fields as
 * mandatory. fromJson walks the object's keys, sends each known key to its field adapter by its
 * index in options, and builds the model once the object closes. toJson writes the same two keys
 * in a fixed order.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorCategoriesResponse.Tag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
internal class ApiTenorCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTenorCategoriesResponse>() {
  /**
   * The index order here is what fromJson's when branches rely on: 0 means locale and 1 means
   * tags, so reordering this list requires reordering the branches.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("locale", "tags")

  val localeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locale")

  val tagsAdapter: JsonAdapter<List<Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): ApiTenorCategoriesResponse {
    var locale: String? = null
    var tags: List<Tag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options. If a key appears twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here immediately, while a key that is absent is only
        // detected after the loop, when the model is built.
        0 -> locale = localeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
        1 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"locale":"en"} reaches this point with tags still null and throws a
    // missing-property error that names tags.
    return ApiTenorCategoriesResponse(
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorCategoriesResponse?) {
    // Null is refused rather than written as JSON null; callers that need null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale")
    localeAdapter.toJson(writer, value_.locale)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorCategoriesResponse)"
}
