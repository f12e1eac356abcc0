package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import rk.g0_2
import rk.s_2
import rk.v_2
import rk.y_2
import app.prefs.e_2

/**
 * Reads and writes SearchConfig as a JSON object with snake_case keys. Only search_url_format,
 * overrides and search_enabled have constructor defaults. Every other property is null when its
 * key is absent.
 */
class ApiClientConfig_SearchConfigJsonAdapter(
  moshi: g0_2,
) : s_2<ApiClientConfig.SearchConfig>() {
  /**
   * Caches the synthetic constructor found by reflection. If two threads race here, each looks it
   * up and stores an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig>? = null

  /**
   * The position of each name is the index matched in c(). Reordering or inserting a name means
   * renumbering every branch there.
   */
  private val options: e_2 =
    e_2.m(
      "search_url_format",
      "fts_search",
      "return_one_type_only",
      "brand",
      "product",
      "min_thresholds",
      "rank_penalty_config",
      "max_brands_to_search",
      "max_products_to_search",
      "max_vibes_to_search",
      "max_suggestions_to_return",
      "min_brands_search_length",
      "min_products_search_length",
      "min_vibes_search_length",
      "min_suggestions_search_length",
      "min_uncategorized_search_length",
      "brands_default_config",
      "products_default_config",
      "overrides",
      "search_enabled",
    )

  private val searchUrlFormatAdapter: s_2<kotlin.String?> =
    moshi.c(
      kotlin.String::class.java,
      emptySet(),
      "searchUrlFormat",
    )

  /**
   * Also reads returnOneTypeOnly and searchEnabled, because one adapter per value type is enough.
   */
  private val ftsSearchAdapter: s_2<kotlin.Boolean?> =
    moshi.c(
      kotlin.Boolean::class.javaObjectType,
      emptySet(),
      "ftsSearch",
    )

  private val brandAdapter: s_2<ApiBrandScore?> =
    moshi.c(
      ApiBrandScore::class.java,
      emptySet(),
      "brand",
    )

  private val productAdapter: s_2<ApiProductScore?> =
    moshi.c(
      ApiProductScore::class.java,
      emptySet(),
      "product",
    )

  private val minThresholdsAdapter: s_2<ApiClientConfig.SearchConfig.MinThresholds?> =
    moshi.c(
      ApiClientConfig.SearchConfig.MinThresholds::class.java,
      emptySet(),
      "minThresholds",
    )

  private val rankPenaltyConfigAdapter: s_2<ApiClientConfig.SearchConfig.RankPenaltyConfig?> =
    moshi.c(
      ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
      emptySet(),
      "rankPenaltyConfig",
    )

  /**
   * Serves all nine Int? properties.
   */
  private val integerAdapter: s_2<Int?> =
    moshi.c(
      Int::class.javaObjectType,
      emptySet(),
      "maxBrandsToReturn",
    )

  private val defaultResultsConfigAdapter: s_2<ApiClientConfig.SearchConfig.DefaultResultsConfig?> =
    moshi.c(
      ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
      emptySet(),
      "brandsDefaultConfig",
    )

  /**
   * Each override value is itself a SearchConfig, so nested entries have the same shape as this
   * object.
   */
  private val overridesAdapter: s_2<Map<String, ApiClientConfig.SearchConfig>?> =
    moshi.c(
      bh.e_2.m0(
        Map::class.java,
        String::class.java,
        ApiClientConfig.SearchConfig::class.java,
      ),
      emptySet(),
      "overrides",
    )

  /**
   * An explicit JSON null still counts as present. It clears the mask bit, so the null replaces
   * the constructor default. If a key repeats, the last value wins.
   */
  override fun c(reader: v_2): ApiClientConfig.SearchConfig {
    reader.d()
    // A set bit tells the synthetic constructor to use the default for that parameter.
    var mask0 = -1
    var searchUrlFormat: kotlin.String? = null
    var ftsSearch: kotlin.Boolean? = null
    var returnOneTypeOnly: kotlin.Boolean? = null
    var brand: ApiBrandScore? = null
    var product: ApiProductScore? = null
    var minThresholds: ApiClientConfig.SearchConfig.MinThresholds? = null
    var rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig? = null
    var maxBrandsToReturn: Int? = null
    var maxProductsToSearch: Int? = null
    var maxVibesToSearch: Int? = null
    var maxSuggestionsToReturn: Int? = null
    var minBrandsSearchLength: Int? = null
    var minProductsSearchLength: Int? = null
    var minVibesSearchLength: Int? = null
    var minSuggestionsSearchLength: Int? = null
    var minUncategorizedSearchLength: Int? = null
    var brandsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
    var productsDefaultConfig: ApiClientConfig.SearchConfig.DefaultResultsConfig? = null
    var overrides: Map<String, ApiClientConfig.SearchConfig>? = null
    var searchEnabled: kotlin.Boolean? = null
    while (reader.r()) {
      when (reader.R(options)) {
        0 -> {
          searchUrlFormat = searchUrlFormatAdapter.c(reader)
          // Bit 0 marks searchUrlFormat as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> ftsSearch = ftsSearchAdapter.c(reader)
        2 -> returnOneTypeOnly = ftsSearchAdapter.c(reader)
        3 -> brand = brandAdapter.c(reader)
        4 -> product = productAdapter.c(reader)
        5 -> minThresholds = minThresholdsAdapter.c(reader)
        6 -> rankPenaltyConfig = rankPenaltyConfigAdapter.c(reader)
        // The key max_brands_to_search fills maxBrandsToReturn. g() writes it back under the same
        // key, so a round trip keeps the value.
        7 -> maxBrandsToReturn = integerAdapter.c(reader)
        8 -> maxProductsToSearch = integerAdapter.c(reader)
        9 -> maxVibesToSearch = integerAdapter.c(reader)
        10 -> maxSuggestionsToReturn = integerAdapter.c(reader)
        11 -> minBrandsSearchLength = integerAdapter.c(reader)
        12 -> minProductsSearchLength = integerAdapter.c(reader)
        13 -> minVibesSearchLength = integerAdapter.c(reader)
        14 -> minSuggestionsSearchLength = integerAdapter.c(reader)
        15 -> minUncategorizedSearchLength = integerAdapter.c(reader)
        16 -> brandsDefaultConfig = defaultResultsConfigAdapter.c(reader)
        17 -> productsDefaultConfig = defaultResultsConfigAdapter.c(reader)
        18 -> {
          overrides = overridesAdapter.c(reader)
          // Bit 18 marks overrides, the nineteenth parameter when counting from bit 0.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          searchEnabled = ftsSearchAdapter.c(reader)
          // Bit 19 marks searchEnabled.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.S()
          reader.T()
        }
      }
    }
    reader.k()
    // 0xfff3fffe is -1 with bits 0, 18 and 19 cleared. It matches only when all three defaulted
    // keys were present, so the plain constructor can be called.
    if (mask0 == 0xfff3fffe.toInt()) {
      return ApiClientConfig.SearchConfig(
        searchUrlFormat = searchUrlFormat,
        ftsSearch = ftsSearch,
        returnOneTypeOnly = returnOneTypeOnly,
        brand = brand,
        product = product,
        minThresholds = minThresholds,
        rankPenaltyConfig = rankPenaltyConfig,
        maxBrandsToReturn = maxBrandsToReturn,
        maxProductsToSearch = maxProductsToSearch,
        maxVibesToSearch = maxVibesToSearch,
        maxSuggestionsToReturn = maxSuggestionsToReturn,
        minBrandsSearchLength = minBrandsSearchLength,
        minProductsSearchLength = minProductsSearchLength,
        minVibesSearchLength = minVibesSearchLength,
        minSuggestionsSearchLength = minSuggestionsSearchLength,
        minUncategorizedSearchLength = minUncategorizedSearchLength,
        brandsDefaultConfig = brandsDefaultConfig,
        productsDefaultConfig = productsDefaultConfig,
        overrides = overrides,
        searchEnabled = searchEnabled,
      )
    } else {
      // Some defaulted values are missing, so go through the synthetic default constructor.
      val localConstructor: Constructor<ApiClientConfig.SearchConfig> =
        this.constructorRef
          ?: ApiClientConfig.SearchConfig::class.java
            .getDeclaredConstructor(
              kotlin.String::class.java,
              kotlin.Boolean::class.javaObjectType,
              kotlin.Boolean::class.javaObjectType,
              ApiBrandScore::class.java,
              ApiProductScore::class.java,
              ApiClientConfig.SearchConfig.MinThresholds::class.java,
              ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
              ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
              Map::class.java,
              kotlin.Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              sk.e_2.c,
            ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then a null marker. A
      // defaulted slot still carries null, and the constructor ignores it wherever the mask bit is
      // set.
      return localConstructor.newInstance(
        searchUrlFormat,
        ftsSearch,
        returnOneTypeOnly,
        brand,
        product,
        minThresholds,
        rankPenaltyConfig,
        maxBrandsToReturn,
        maxProductsToSearch,
        maxVibesToSearch,
        maxSuggestionsToReturn,
        minBrandsSearchLength,
        minProductsSearchLength,
        minVibesSearchLength,
        minSuggestionsSearchLength,
        minUncategorizedSearchLength,
        brandsDefaultConfig,
        productsDefaultConfig,
        overrides,
        searchEnabled,
        mask0,
        null,
      )
    }
  }

  /**
   * Passes every property to its adapter, nulls included, in the same key order as options.
   */
  override fun g(
    writer: y_2,
    value_: ApiClientConfig.SearchConfig?,
  ) {
    // A null SearchConfig is rejected here; a nullable value needs the nullSafe wrapper named in
    // the message.
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }

    writer.d()
    writer.k("search_url_format")
    searchUrlFormatAdapter.g(writer, value_.searchUrlFormat)
    writer.k("fts_search")
    ftsSearchAdapter.g(writer, value_.ftsSearch)
    writer.k("return_one_type_only")
    ftsSearchAdapter.g(writer, value_.returnOneTypeOnly)
    writer.k("brand")
    brandAdapter.g(writer, value_.brand)
    writer.k("product")
    productAdapter.g(writer, value_.product)
    writer.k("min_thresholds")
    minThresholdsAdapter.g(writer, value_.minThresholds)
    writer.k("rank_penalty_config")
    rankPenaltyConfigAdapter.g(writer, value_.rankPenaltyConfig)
    writer.k("max_brands_to_search")
    integerAdapter.g(writer, value_.maxBrandsToReturn)
    writer.k("max_products_to_search")
    integerAdapter.g(writer, value_.maxProductsToSearch)
    writer.k("max_vibes_to_search")
    integerAdapter.g(writer, value_.maxVibesToSearch)
    writer.k("max_suggestions_to_return")
    integerAdapter.g(writer, value_.maxSuggestionsToReturn)
    writer.k("min_brands_search_length")
    integerAdapter.g(writer, value_.minBrandsSearchLength)
    writer.k("min_products_search_length")
    integerAdapter.g(writer, value_.minProductsSearchLength)
    writer.k("min_vibes_search_length")
    integerAdapter.g(writer, value_.minVibesSearchLength)
    writer.k("min_suggestions_search_length")
    integerAdapter.g(writer, value_.minSuggestionsSearchLength)
    writer.k("min_uncategorized_search_length")
    integerAdapter.g(writer, value_.minUncategorizedSearchLength)
    writer.k("brands_default_config")
    defaultResultsConfigAdapter.g(writer, value_.brandsDefaultConfig)
    writer.k("products_default_config")
    defaultResultsConfigAdapter.g(writer, value_.productsDefaultConfig)
    writer.k("overrides")
    overridesAdapter.g(writer, value_.overrides)
    writer.k("search_enabled")
    ftsSearchAdapter.g(writer, value_.searchEnabled)
    writer.e()
  }

  /**
   * 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for the type name and 1 for ')'.
   */
  override fun toString(): String =
    buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig").append(')')
    }
}
