/*
 * Converts the minimum-threshold pair, two nullable Doubles under brand and product, between JSON
 * and ApiClientConfig.SearchConfig.MinThresholds. A two-bit mask records which keys were read and
 * chooses between the plain constructor and a cached default-aware one.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.MinThresholds>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("brand", "product")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "brand")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.MinThresholds").append(')')
      }

  public override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.MinThresholds {
    // Both locals start null. An explicit JSON null also leaves a local null but clears that key's
    // bit, so the null is passed on instead of being replaced by a default.
    var brand: Double? = null
    var product: Double? = null
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          product = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits clear the mask is 0xfffffffc and the direct call runs. For {"brand": 0.5}
    // only bit 0 clears, giving 0xfffffffe, so product comes from its default through the
    // reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return ApiClientConfig.SearchConfig.MinThresholds(
          brand = brand,
          product = product
      )
    } else {
      // Some defaulted values are missing, so go through the synthetic default constructor.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig.MinThresholds> =
          this.constructorRef ?: ApiClientConfig.SearchConfig.MinThresholds::class.java
              .getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType,
              Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameters are boxed Doubles, so the null placeholder for a missing key is accepted by
      // the reflective call.
      return localConstructor.newInstance(brand, product, mask0, null)
    }
  }

  /**
   * Writes both keys; null thresholds go out through the nullable adapter as JSON null, subject to
   * the writer's null policy.
   */
  public override fun toJson(writer: JsonWriter,
      value_: ApiClientConfig.SearchConfig.MinThresholds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    doubleAdapter.toJson(writer, value_.brand)
    writer.name("product")
    doubleAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
