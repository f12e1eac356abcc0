/*
 * Moshi adapter for ApiAdvert that reads and writes the thirteen JSON keys listed in options.
 * fromJson accepts any subset of keys in any order. Each recognised key fills a nullable local and
 * unknown keys are skipped. An absent or JSON-null key leaves null, so no field is required here;
 * completeness is checked later by ApiAdvert.toDatabaseModel. toJson writes every key in the same
 * order as options.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDateTime

@Suppress("unused")
class ApiAdvertJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAdvert>() {
  /**
   * Positions in this list are the indices fromJson switches on. Inserting or reordering a key
   * requires renumbering the when branches to match. diffOperation is the only key spelled in
   * camelCase.
   */
  private val options = JsonReader.Options.of(
    "uid",
    "external_id",
    "title",
    "description",
    "price",
    "valid_from",
    "valid_to",
    "root_domain",
    "image",
    "image_width",
    "image_height",
    "link",
    "diffOperation"
  )
  /**
   * Shared by all nine String fields. The uid argument only labels lookup errors.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "uid")
  /**
   * Decoding of valid_from and valid_to is delegated to whatever LocalDateTime adapter the Moshi
   * instance has registered.
   */
  private val nullableLocalDateTimeAdapter =
    moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "validFrom")
  /**
   * javaObjectType requests the boxed Integer type. A JSON null for image_width or image_height
   * therefore yields null instead of failing as a primitive int would.
   */
  private val nullableIntAdapter =
    moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "imageWidth")

  override fun fromJson(reader: JsonReader): ApiAdvert {
    var uid: String? = null
    var externalId: String? = null
    var title: String? = null
    var description: String? = null
    var price: String? = null
    var validFrom: LocalDateTime? = null
    var validTo: LocalDateTime? = null
    var rootDomain: String? = null
    var image: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var link: String? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, since each branch simply overwrites the
      // local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uid = nullableStringAdapter.fromJson(reader)
        1 -> externalId = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> price = nullableStringAdapter.fromJson(reader)
        5 -> validFrom = nullableLocalDateTimeAdapter.fromJson(reader)
        6 -> validTo = nullableLocalDateTimeAdapter.fromJson(reader)
        7 -> rootDomain = nullableStringAdapter.fromJson(reader)
        8 -> image = nullableStringAdapter.fromJson(reader)
        9 -> imageWidth = nullableIntAdapter.fromJson(reader)
        10 -> imageHeight = nullableIntAdapter.fromJson(reader)
        11 -> link = nullableStringAdapter.fromJson(reader)
        12 -> diffOperation = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    return ApiAdvert(
      uid = uid,
      externalId = externalId,
      title = title,
      description = description,
      price = price,
      validFrom = validFrom,
      validTo = validTo,
      rootDomain = rootDomain,
      image = image,
      imageWidth = imageWidth,
      imageHeight = imageHeight,
      link = link,
      diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiAdvert?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are passed to the adapters as nulls. Whether their keys appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value.uid)
    writer.name("external_id")
    nullableStringAdapter.toJson(writer, value.externalId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("valid_from")
    nullableLocalDateTimeAdapter.toJson(writer, value.validFrom)
    writer.name("valid_to")
    nullableLocalDateTimeAdapter.toJson(writer, value.validTo)
    writer.name("root_domain")
    nullableStringAdapter.toJson(writer, value.rootDomain)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("image_width")
    nullableIntAdapter.toJson(writer, value.imageWidth)
    writer.name("image_height")
    nullableIntAdapter.toJson(writer, value.imageHeight)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("diffOperation")
    nullableStringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(ApiAdvert)"
}
