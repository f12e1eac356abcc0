package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

/**
 * Holds three non-null RankPenaltyParameters (brands, products and vibes), each with a constructor
 * default. A missing key takes the default, and an explicit null throws while reading.
 */
public class ApiClientConfig_SearchConfig_RankPenaltyConfigJsonAdapter(moshi: g0_2) :
    s_2<ApiClientConfig.SearchConfig.RankPenaltyConfig>() {
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig.RankPenaltyConfig>? = null

  private val options: e_2 =
      e_2.m("brands", "products", "vibes")

  /**
   * One adapter serves all three keys, because they share a type.
   */
  private val parametersAdapter: s_2<ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters> =
      moshi.c(ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters::class.java,
      emptySet(), "brands")

  /**
   * 68 = 21 + a 46-character type name + 1.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig.RankPenaltyConfig").append(')')
      }

  public override fun c(reader: v_2): ApiClientConfig.SearchConfig.RankPenaltyConfig {
    var brands: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    var products: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    var vibes: ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters? = null
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    reader.d()
    while (reader.r()) {
      when (reader.R(options)) {
        0 -> {
          brands = parametersAdapter.c(reader) ?:
              throw sk.e_2.l("brands", "brands",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          products = parametersAdapter.c(reader) ?:
              throw sk.e_2.l("products", "products",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          vibes = parametersAdapter.c(reader) ?:
              throw sk.e_2.l("vibes", "vibes", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          reader.S()
          reader.T()
        }
      }
    }
    reader.k()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three keys were read. Each branch threw on null,
    // so the casts below cannot fail.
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
              Int::class.javaPrimitiveType, sk.e_2.c).also { this.constructorRef = it }
      // Missing entries are still null here. Their mask bits remain set, so the constructor uses
      // its defaults instead of the nulls.
      return localConstructor.newInstance(brands, products, vibes, mask0, null)
    }
  }

  public override
      fun g(writer: y_2, value_: ApiClientConfig.SearchConfig.RankPenaltyConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.k("brands")
    parametersAdapter.g(writer, value_.brands)
    writer.k("products")
    parametersAdapter.g(writer, value_.products)
    writer.k("vibes")
    parametersAdapter.g(writer, value_.vibes)
    writer.e()
  }
}
