package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

/**
 * Both thresholds are nullable Doubles with constructor defaults. An absent key takes the default.
 * An explicit null clears the mask bit and is kept as null.
 */
public class ApiClientConfig_SearchConfig_MinThresholdsJsonAdapter(moshi: g0_2) :
    s_2<ApiClientConfig.SearchConfig.MinThresholds>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.MinThresholds>? = null

  private val options: e_2 = e_2.m("brand", "product")

  private val doubleAdapter: s_2<Double> = moshi.c(Double::class.javaObjectType, emptySet(),
      "brand")

  /**
   * 64 = 21 + a 42-character type name + 1.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.MinThresholds").append(')')
      }

  public override fun c(reader: v_2): ApiClientConfig.SearchConfig.MinThresholds {
    var brand: Double? = null
    var product: Double? = null
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.R(options)) {
        0 -> {
          brand = doubleAdapter.c(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          product = doubleAdapter.c(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.S()
          reader.T()
        }
      }
    }
    reader.k()
    // 0xfffffffc means both brand and product were present, so no default is needed.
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
              Int::class.javaPrimitiveType, sk.e_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(brand, product, mask0, null)
    }
  }

  public override fun g(writer: y_2,
      value_: ApiClientConfig.SearchConfig.MinThresholds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.k("brand")
    doubleAdapter.g(writer, value_.brand)
    writer.k("product")
    doubleAdapter.g(writer, value_.product)
    writer.e()
  }
}
