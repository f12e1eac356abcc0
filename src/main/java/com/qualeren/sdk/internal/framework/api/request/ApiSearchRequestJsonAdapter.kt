/*
 * Moshi adapter that turns ApiSearchRequest into a JSON object with keys client_id, campaign_id
 * and text, and back. fromJson fills three nullable locals while it scans the keys, then builds
 * the request only if all three were seen. toJson writes all three keys in a fixed order. One
 * String adapter serves every field.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ApiSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSearchRequest>() {
  private val options = JsonReader.Options.of("client_id", "campaign_id", "text")
  /**
   * Requested once for String. The field name passed here only labels lookup errors, so the same
   * adapter is reused for campaignId and text.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientId")

  override fun fromJson(reader: JsonReader): ApiSearchRequest {
    var clientId: String? = null
    var campaignId: String? = null
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails at once, with unexpectedNull naming both
        // the Kotlin property and the JSON key.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clientId",
            "client_id",
            reader
        )
        1 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "campaignId",
            "campaign_id",
            reader
        )
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "text",
            "text",
            reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent keys are reported by missingProperty in argument order. For example, a body lacking
    // both client_id and text reports clientId.
    return ApiSearchRequest(
      clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
      campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
      text = text ?: throw Util.missingProperty("text", "text", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiSearchRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("campaign_id")
    stringAdapter.toJson(writer, value.campaignId)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(ApiSearchRequest)"
}
