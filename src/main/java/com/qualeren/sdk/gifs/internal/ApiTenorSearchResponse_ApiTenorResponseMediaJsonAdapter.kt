/*
 * Converts ApiTenorResponseMedia to and from JSON with every field optional. fromJson reads id,
 * title, media_formats and created through three shared adapters, leaves any missing key as null,
 * and never throws for a missing or null value. toJson writes all four keys, nulls included,
 * through the same adapters.
 */
package com.qualeren.sdk.gifs.internal

import com.qualeren.sdk.gifs.internal.ApiTenorSearchResponse.ApiTenorResponseMedia.MediaFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName")
internal class ApiTenorSearchResponse_ApiTenorResponseMediaJsonAdapter(moshi: Moshi)
    : JsonAdapter<ApiTenorSearchResponse.ApiTenorResponseMedia>() {
  
  /**
   * The option indices 0 to 3 line up with the when branches below: id, title, media_formats,
   * created.
   */
  val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "media_formats", "created")

  /**
   * One nullable String adapter is reused for both id and title.
   */
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Reads media_formats as a map from a format name, such as gif or nanogif, which toVibe later
   * looks up, to MediaFormat.
   */
  val mapAdapter: JsonAdapter<Map<String, MediaFormat>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MediaFormat::class.java),
          emptySet(), "mediaFormats")

  /**
   * Using javaObjectType asks Moshi for the boxed Float adapter, so a JSON null can be stored as a
   * null Float.
   */
  val floatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "created")

  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse.ApiTenorResponseMedia {
    var id: String? = null
    var title: String? = null
    var mediaFormats: Map<String, MediaFormat>? = null
    var created: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null simply stores null here; validation is left to toVibe.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> mediaFormats = mapAdapter.fromJson(reader)
        3 -> created = floatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared stays null, so {} builds an item whose fields are all null.
    return ApiTenorSearchResponse.ApiTenorResponseMedia(
        id = id,
        title = title,
        mediaFormats = mediaFormats,
        created = created
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorSearchResponse.ApiTenorResponseMedia?) {
    // Only the item itself must be non-null; wrap the adapter in nullSafe() to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("media_formats")
    mapAdapter.toJson(writer, value_.mediaFormats)
    writer.name("created")
    floatAdapter.toJson(writer, value_.created)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ApiTenorSearchResponse.ApiTenorResponseMedia)"
}
