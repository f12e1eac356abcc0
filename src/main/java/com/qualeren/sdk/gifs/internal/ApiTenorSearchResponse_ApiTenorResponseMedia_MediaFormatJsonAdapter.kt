/*
 * Converts MediaFormat to and from JSON, reading url as a nullable string and dims as a nullable
 * array of boxed integers. Missing keys and JSON nulls both leave the field null, and unknown keys
 * are skipped. toJson writes both keys in the same order as options.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName")
internal class ApiTenorSearchResponse_ApiTenorResponseMedia_MediaFormatJsonAdapter(moshi: Moshi)
    : JsonAdapter<ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat>() {

  val options: JsonReader.Options = JsonReader.Options.of("url", "dims")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Types.arrayOf with the boxed Int type yields the Array<Int> type, so each element is read as
   * an Integer.
   */
  val integersAdapter: JsonAdapter<Array<Int>?> =
      moshi.adapter(Types.arrayOf(Int::class.javaObjectType), emptySet(),
          "dims")

  /**
   * The suppression has no unchecked cast in this body to cover.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat {
    var url: String? = null
    var dims: Array<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is url and index 1 is dims, matching options; neither field is null-checked.
        0 -> url = stringAdapter.fromJson(reader)
        1 -> dims = integersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A format such as {"url":"x"} is built with dims null, and toVibe later returns null for it.
    return ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat(url = url, dims = dims)
  }

  override fun toJson(writer: JsonWriter,
      value_: ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat?) {
    // Null is not accepted as the value; use nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("dims")
    integersAdapter.toJson(writer, value_.dims)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat)"
}
