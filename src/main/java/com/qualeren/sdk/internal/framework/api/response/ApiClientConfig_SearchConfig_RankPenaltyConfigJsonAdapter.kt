/*
 * Converts the rank-penalty settings, three RankPenaltyParameters objects under brands, products
 * and vibes, between JSON and ApiClientConfig.SearchConfig.RankPenaltyConfig. One child adapter
 * reads all three values. A key that is present must hold a non-null object, while a key that is
 * absent is left to the constructor default. That choice is made through a three-bit mask and a
 * cached reflective constructor.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("brands", "products", "vibes")

  /**
   * Resolved once by Moshi and shared by all three keys, for both reading and writing.
   */
  private val parametersAdapter: JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters> =
      moshi.adapter(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
      emptySet(), "brands")

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.RankPenaltyConfig").append(')')
      }

  public override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.RankPenaltyConfig {
    // Null here means not seen. A key that was seen always holds a non-null value, because a null
    // read throws below.
    var brands: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    var products: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    var vibes: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull reports both the property name and the JSON key. The mask bit is
          // cleared only after a non-null read succeeds.
          brands = parametersAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("brands", "brands",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          products = parametersAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("products", "products",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          vibes = parametersAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("vibes", "vibes", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so all three keys were read and the casts to the non-null
    // type hold. If vibes is missing, the mask stays at 0xfffffffc and the reflective call
    // supplies its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return ApiClientConfig.SearchConfig.RankPenaltyConfig(
          brands = brands as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
          products = products as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters,
          vibes = vibes as ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters
      )
    } else {
      // Some defaulted values are missing, so go through the synthetic default constructor.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig> =
          this.constructorRef ?: ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java
              .getDeclaredConstructor(
              ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
              ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
              ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
              Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing entry travels as a null placeholder beside its set bit. The trailing null fills
      // the marker parameter that the default-aware constructor declares.
      return localConstructor.newInstance(brands, products, vibes, mask0, null)
    }
  }

  public override
      /**
       * Writes all three keys in fixed order; a null value_ throws a NullPointerException.
       */
      fun toJson(writer: JsonWriter, value_: ApiClientConfig.SearchConfig.RankPenaltyConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    parametersAdapter.toJson(writer, value_.brands)
    writer.name("products")
    parametersAdapter.toJson(writer, value_.products)
    writer.name("vibes")
    parametersAdapter.toJson(writer, value_.vibes)
    writer.endObject()
  }
}
