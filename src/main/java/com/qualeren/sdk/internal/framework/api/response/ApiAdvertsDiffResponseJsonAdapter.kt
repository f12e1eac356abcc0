/*
 * Moshi adapter that maps the delete and insert keys of a diff response to ApiAdvertsDiffResponse.
 * fromJson keeps the last value seen for each key and skips all other keys. A missing or null key
 * yields a null array rather than an error. toJson always writes both keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class ApiAdvertsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiAdvertsDiffResponse>() {
  private val options = JsonReader.Options.of("delete", "insert")
  /**
   * Types.arrayOf builds the String[] type, so Moshi decodes the JSON array into a Java array, not
   * a List.
   */
  private val nullableArrayOfStringAdapter =
    moshi.adapter<Array<String>?>(Types.arrayOf(String::class.java), emptySet(), "deletes")
  /**
   * Each insert element is decoded by the ApiAdvert adapter that Moshi resolves, so inserts share
   * its leniency. Incomplete adverts are accepted here and only rejected by toDatabaseModel.
   */
  private val arrayOfApiAdvertAdapter =
    moshi.adapter<Array<ApiAdvert>?>(Types.arrayOf(ApiAdvert::class.java), emptySet(), "inserts")

  override fun fromJson(reader: JsonReader): ApiAdvertsDiffResponse {
    reader.beginObject()
    var deletes_: Array<String>? = null
    var inserts_: Array<ApiAdvert>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> deletes_ = nullableArrayOfStringAdapter.fromJson(reader)
        1 -> inserts_ = arrayOfApiAdvertAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ApiAdvertsDiffResponse(deletes_, inserts_)
  }

  override fun toJson(writer: JsonWriter, value: ApiAdvertsDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    nullableArrayOfStringAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    arrayOfApiAdvertAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiAdvertsDiffResponse)"
  }
}
