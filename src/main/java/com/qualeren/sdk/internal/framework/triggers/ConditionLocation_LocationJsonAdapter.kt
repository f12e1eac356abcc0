/*
 * Moshi adapter for ConditionLocation.Location that reads lat, long, radius and name into local
 * variables, builds the object from the three constructor fields, then sets name on its own. The
 * Double and Int values go through boxed-type adapters, so a JSON null becomes a Kotlin null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocation_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConditionLocation.Location>() {
  /**
   * The order here sets the when branches: lat is 0, long 1, radius 2 and name 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long", "radius", "name")

  /**
   * One Double adapter serves both lat and long.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "radius")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ConditionLocation.Location {
    var lat: Double? = null
    var long: Double? = null
    var radius: Int? = null
    var name: String? = null
    // Tracks whether the key was present, apart from its value, because a JSON null name still
    // counts as set.
    var nameSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> long = nullableDoubleAdapter.fromJson(reader)
        2 -> radius = nullableIntAdapter.fromJson(reader)
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"lat":52.5,"radius":300} gives Location(52.5, null, 300) with name left null.
    val result = ConditionLocation.Location(lat = lat, long = long, radius = radius)
    // The name is not a constructor parameter, so it is only set when present in the JSON.
    if (nameSet) {
      result.name = name
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ConditionLocation.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("long")
    nullableDoubleAdapter.toJson(writer, value_.long)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value_.radius)
    writer.name("name")
    // name is written even when null, so a Location read from {"lat":1.0} is written back with
    // "long", "radius" and "name" as null.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(")
    append("ConditionLocation.Location")
    append(')')
  }
}
