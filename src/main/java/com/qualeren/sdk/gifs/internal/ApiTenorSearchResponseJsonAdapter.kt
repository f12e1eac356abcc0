/*
 * Converts ApiTenorSearchResponse to and from JSON, reading only the results key and tolerating
 * its absence or null. fromJson scans the object, delegates results to a list adapter built for
 * the media type, and ignores every other key.
 */
package com.qualeren.sdk.gifs.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ClassName")
internal class ApiTenorSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTenorSearchResponse>() {

  /**
   * The only known key is results, at index 0; anything else makes selectName return -1.
   */
  val options: JsonReader.Options = JsonReader.Options.of("results")

  val resultsAdapter: JsonAdapter<List<ApiTenorSearchResponse.ApiTenorResponseMedia>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ApiTenorSearchResponse.ApiTenorResponseMedia::class.java),
      emptySet(),
      "results"
  )

  override fun fromJson(reader: JsonReader): ApiTenorSearchResponse {
    var results: List<ApiTenorSearchResponse.ApiTenorResponseMedia>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike the categories adapters, so "results": null or a
        // missing key both yield a response whose results is null.
        0 -> results = resultsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped in full, name then value, so extra fields in the body do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This point is reached even for an empty object {}, which produces a response with null
    // results.
    return ApiTenorSearchResponse(results)
  }

  override fun toJson(writer: JsonWriter, value_: ApiTenorSearchResponse?) {
    // The response object itself must not be null; nullSafe() is the way to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiTenorSearchResponse)"
}
