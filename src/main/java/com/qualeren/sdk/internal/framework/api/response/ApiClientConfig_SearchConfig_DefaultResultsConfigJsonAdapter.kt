/*
 * Converts the default-results settings object, which holds two non-null Boolean flags, between
 * JSON and ApiClientConfig.SearchConfig.DefaultResultsConfig. fromJson tracks in a two-bit mask
 * which flags appeared, and that mask picks the direct constructor or the cached default-aware
 * one. toJson always writes both keys.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("supplement_no_results", "supplement_results")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "supplementNoResults")

  public override fun toString(): String =
      buildString(71) {
        append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.DefaultResultsConfig").append(')')
      }

  public override fun fromJson(reader: JsonReader):
      ApiClientConfig.SearchConfig.DefaultResultsConfig {
    // Starts at false rather than null because the reflective constructor takes primitive
    // booleans. A missing flag is still passed to it, and a null could not be unboxed there; the
    // flag's set mask bit leaves this placeholder unused.
    var supplementNoResults: Boolean? = false
    var supplementResults: Boolean? = false
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from the adapter fails with unexpectedNull, naming both the property and the
          // JSON key.
          supplementNoResults = booleanAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("supplementNoResults",
              "supplement_no_results", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          supplementResults = booleanAdapter.fromJson(reader) ?:
              throw com.squareup.moshi.internal.Util.unexpectedNull("supplementResults",
              "supplement_results", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear, so both flags were read and the non-null
    // assertions hold. With only supplement_results present the mask is 0xfffffffe, and
    // supplementNoResults takes its default through the reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return ApiClientConfig.SearchConfig.DefaultResultsConfig(
      supplementNoResults = supplementNoResults!!,
      supplementResults = supplementResults!!,
      )
    } else {
      // Some defaulted values are missing, so go through the synthetic default constructor.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig> =
          this.constructorRef ?: ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java
              .getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(supplementNoResults, supplementResults, mask0, null)
    }
  }

  /**
   * Writes both keys in fixed order; a null value_ throws a NullPointerException.
   */
  public override fun toJson(writer: JsonWriter,
      value_: ApiClientConfig.SearchConfig.DefaultResultsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplement_no_results")
    booleanAdapter.toJson(writer, value_.supplementNoResults)
    writer.name("supplement_results")
    booleanAdapter.toJson(writer, value_.supplementResults)
    writer.endObject()
  }
}
