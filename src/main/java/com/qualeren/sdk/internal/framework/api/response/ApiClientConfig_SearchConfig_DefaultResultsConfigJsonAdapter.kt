package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

/**
 * Both properties are non-null Booleans with constructor defaults. An absent key takes the
 * default, and an explicit null throws while reading.
 */
public class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter(moshi: g0_2) :
    s_2<ApiClientConfig.SearchConfig.DefaultResultsConfig>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.DefaultResultsConfig>? = null

  private val options: e_2 =
      e_2.m("supplement_no_results", "supplement_results")

  private val booleanAdapter: s_2<Boolean> =
      moshi.c(Boolean::class.java, emptySet(), "supplementNoResults")

  public override fun toString(): String =
      buildString(71) {
        append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.DefaultResultsConfig").append(')')
      }

  public override fun c(reader: v_2):
      ApiClientConfig.SearchConfig.DefaultResultsConfig {
    // These start as false, not null, because the synthetic constructor takes primitive booleans
    // and newInstance cannot unbox null for a missing key. The placeholder is ignored wherever the
    // mask bit is set.
    var supplementNoResults: Boolean? = false
    var supplementResults: Boolean? = false
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.R(options)) {
        0 -> {
          supplementNoResults = booleanAdapter.c(reader) ?:
              throw sk.e_2.l("supplementNoResults",
              "supplement_no_results", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          supplementResults = booleanAdapter.c(reader) ?:
              throw sk.e_2.l("supplementResults",
              "supplement_results", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          reader.S()
          reader.T()
        }
      }
    }
    reader.k()
    // 0xfffffffc has bits 0 and 1 cleared, so both keys were read and the !! below cannot fail.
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
              Int::class.javaPrimitiveType, sk.e_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(supplementNoResults, supplementResults, mask0, null)
    }
  }

  public override fun g(writer: y_2,
      value_: ApiClientConfig.SearchConfig.DefaultResultsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.k("supplement_no_results")
    booleanAdapter.g(writer, value_.supplementNoResults)
    writer.k("supplement_results")
    booleanAdapter.g(writer, value_.supplementResults)
    writer.e()
  }
}
