/*
 * Converts the search section of the client configuration between JSON objects and
 * ApiClientConfig.SearchConfig using Moshi. fromJson matches each key against a fixed name table
 * and reads its value with one of a few shared child adapters. It records in an int bitmask which
 * defaulted parameters were present, and that mask decides between the plain constructor and a
 * reflectively found default-aware one, which is cached in constructorRef. toJson writes every
 * property back under the same snake_case keys, in table order. The overrides map holds further
 * SearchConfig values, so nested objects go through this same logic.
 */
package com.qualeren.sdk.internal.framework.api.response

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiClientConfig_SearchConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiClientConfig.SearchConfig>() {
  /**
   * Cache for the reflective default-arguments constructor, filled on the first fromJson call that
   * needs it. It is volatile so other threads see the stored reference; concurrent first calls may
   * each look it up and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig.SearchConfig>? = null

  /**
   * Key table for selectName. Each key's position here is the branch number in fromJson, so
   * reordering or inserting names means renumbering those branches and the mask bits tied to them.
   * Names not in the table come back as -1.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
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
      "suggestions_url",
      "suggestion_url",
      "recent_search_url",
    )

  /**
   * Nullable String adapter shared by search_url_format and the three URL keys; a JSON null reads
   * as null instead of failing.
   */
  private val searchUrlFormatAdapter: JsonAdapter<kotlin.String?> =
    moshi.adapter(
      kotlin.String::class.java,
      emptySet(),
      "searchUrlFormat",
    )

  /**
   * Nullable Boolean adapter reused for fts_search, return_one_type_only and search_enabled.
   */
  private val ftsSearchAdapter: JsonAdapter<kotlin.Boolean?> =
    moshi.adapter(
      kotlin.Boolean::class.javaObjectType,
      emptySet(),
      "ftsSearch",
    )

  private val brandAdapter: JsonAdapter<ApiBrandScore?> =
    moshi.adapter(
      ApiBrandScore::class.java,
      emptySet(),
      "brand",
    )

  private val productAdapter: JsonAdapter<ApiProductScore?> =
    moshi.adapter(
      ApiProductScore::class.java,
      emptySet(),
      "product",
    )

  private val minThresholdsAdapter: JsonAdapter<ApiClientConfig.SearchConfig.MinThresholds?> =
    moshi.adapter(
      ApiClientConfig.SearchConfig.MinThresholds::class.java,
      emptySet(),
      "minThresholds",
    )

  private val rankPenaltyConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig.RankPenaltyConfig?> =
    moshi.adapter(
      ApiClientConfig.SearchConfig.RankPenaltyConfig::class.java,
      emptySet(),
      "rankPenaltyConfig",
    )

  /**
   * One nullable Int adapter serves all nine integer keys, positions 7 to 15 in the table.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "maxBrandsToReturn",
    )

  /**
   * Shared by brands_default_config and products_default_config.
   */
  private val defaultResultsConfigAdapter: JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig?> =
    moshi.adapter(
      ApiClientConfig.SearchConfig.DefaultResultsConfig::class.java,
      emptySet(),
      "brandsDefaultConfig",
    )

  /**
   * Map from String to SearchConfig whose value adapter is the SearchConfig adapter Moshi
   * resolves, so each override entry is parsed with this class's rules, including any overrides of
   * its own.
   */
  private val overridesAdapter: JsonAdapter<Map<String, ApiClientConfig.SearchConfig>?> =
    moshi.adapter(
      com.squareup.moshi.Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        ApiClientConfig.SearchConfig::class.java,
      ),
      emptySet(),
      "overrides",
    )

  /**
   * Reads one JSON object, so the reader must be positioned at its start. Each key found fills its
   * local variable, and an absent key leaves its local null. A value its adapter cannot read makes
   * that adapter throw.
   */
  override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig {
    reader.beginObject()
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
    var suggestionsUrl: kotlin.String? = null
    var suggestionUrl: kotlin.String? = null
    var recentSearchUrl: kotlin.String? = null
    // If a key appears twice, the later value replaces the earlier one; its mask bit is already
    // cleared and stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchUrlFormat = searchUrlFormatAdapter.fromJson(reader)
          // Clears bit 0 even when the value read was an explicit null, so a JSON null is passed
          // on as null instead of bringing in the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Keys 1 to 17 clear no mask bit, so their bits remain set in every mask this method
        // produces.
        1 -> ftsSearch = ftsSearchAdapter.fromJson(reader)
        2 -> returnOneTypeOnly = ftsSearchAdapter.fromJson(reader)
        3 -> brand = brandAdapter.fromJson(reader)
        4 -> product = productAdapter.fromJson(reader)
        5 -> minThresholds = minThresholdsAdapter.fromJson(reader)
        6 -> rankPenaltyConfig = rankPenaltyConfigAdapter.fromJson(reader)
        // The JSON key max_brands_to_search lands in maxBrandsToReturn, and toJson uses the same
        // pairing.
        7 -> maxBrandsToReturn = integerAdapter.fromJson(reader)
        8 -> maxProductsToSearch = integerAdapter.fromJson(reader)
        9 -> maxVibesToSearch = integerAdapter.fromJson(reader)
        10 -> maxSuggestionsToReturn = integerAdapter.fromJson(reader)
        11 -> minBrandsSearchLength = integerAdapter.fromJson(reader)
        12 -> minProductsSearchLength = integerAdapter.fromJson(reader)
        13 -> minVibesSearchLength = integerAdapter.fromJson(reader)
        14 -> minSuggestionsSearchLength = integerAdapter.fromJson(reader)
        15 -> minUncategorizedSearchLength = integerAdapter.fromJson(reader)
        16 -> brandsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        17 -> productsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        18 -> {
          overrides = overridesAdapter.fromJson(reader)
          // Clears bit 18; 0xfffbffff is all ones except that bit.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          searchEnabled = ftsSearchAdapter.fromJson(reader)
          // Clears bit 19 for search_enabled, which is read with the Boolean adapter shared with
          // fts_search.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        // Bits 20 to 22 mark the three defaulted URL templates.
        20 -> {
          suggestionsUrl = searchUrlFormatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          suggestionUrl = searchUrlFormatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          recentSearchUrl = searchUrlFormatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; endObject throws if the object has not ended here.
    reader.endObject()
    // 0xfff3fffe is all ones minus bits 0, 18 and 19. The direct constructor therefore runs only
    // when search_url_format, overrides and search_enabled were all present and none of the three
    // URL keys was. For example, an object with just those three keys clears exactly those bits
    // and equals this value. Adding suggestions_url also clears bit 20, which gives 0xffe3fffe and
    // takes the reflective path.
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
        suggestionsUrl = suggestionsUrl,
        suggestionUrl = suggestionUrl,
        recentSearchUrl = recentSearchUrl,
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
              kotlin.String::class.java,
              kotlin.String::class.java,
              kotlin.String::class.java,
              Int::class.javaPrimitiveType,
              com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. With 23
      // parameters, one int holds every bit, and a set bit makes the constructor disregard the
      // value passed for a parameter that has a default.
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
        suggestionsUrl,
        suggestionUrl,
        recentSearchUrl,
        mask0,
        null,
      )
    }
  }

  /**
   * Writes value_ as one JSON object with all 23 keys in the table's order. Null properties are
   * handed to their nullable adapters, which write a JSON null; whether the name then appears
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(
    writer: JsonWriter,
    value_: ApiClientConfig.SearchConfig?,
  ) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }

    writer.beginObject()
    writer.name("search_url_format")
    searchUrlFormatAdapter.toJson(writer, value_.searchUrlFormat)
    writer.name("fts_search")
    ftsSearchAdapter.toJson(writer, value_.ftsSearch)
    writer.name("return_one_type_only")
    ftsSearchAdapter.toJson(writer, value_.returnOneTypeOnly)
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("min_thresholds")
    minThresholdsAdapter.toJson(writer, value_.minThresholds)
    writer.name("rank_penalty_config")
    rankPenaltyConfigAdapter.toJson(writer, value_.rankPenaltyConfig)
    writer.name("max_brands_to_search")
    integerAdapter.toJson(writer, value_.maxBrandsToReturn)
    writer.name("max_products_to_search")
    integerAdapter.toJson(writer, value_.maxProductsToSearch)
    writer.name("max_vibes_to_search")
    integerAdapter.toJson(writer, value_.maxVibesToSearch)
    writer.name("max_suggestions_to_return")
    integerAdapter.toJson(writer, value_.maxSuggestionsToReturn)
    writer.name("min_brands_search_length")
    integerAdapter.toJson(writer, value_.minBrandsSearchLength)
    writer.name("min_products_search_length")
    integerAdapter.toJson(writer, value_.minProductsSearchLength)
    writer.name("min_vibes_search_length")
    integerAdapter.toJson(writer, value_.minVibesSearchLength)
    writer.name("min_suggestions_search_length")
    integerAdapter.toJson(writer, value_.minSuggestionsSearchLength)
    writer.name("min_uncategorized_search_length")
    integerAdapter.toJson(writer, value_.minUncategorizedSearchLength)
    writer.name("brands_default_config")
    defaultResultsConfigAdapter.toJson(writer, value_.brandsDefaultConfig)
    writer.name("products_default_config")
    defaultResultsConfigAdapter.toJson(writer, value_.productsDefaultConfig)
    writer.name("overrides")
    overridesAdapter.toJson(writer, value_.overrides)
    writer.name("search_enabled")
    ftsSearchAdapter.toJson(writer, value_.searchEnabled)
    writer.name("suggestions_url")
    searchUrlFormatAdapter.toJson(writer, value_.suggestionsUrl)
    writer.name("suggestion_url")
    searchUrlFormatAdapter.toJson(writer, value_.suggestionUrl)
    writer.name("recent_search_url")
    searchUrlFormatAdapter.toJson(writer, value_.recentSearchUrl)
    writer.endObject()
  }

  /**
   * Capacity 50 is exactly the length of the resulting text.
   */
  override fun toString(): String =
    buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiClientConfig.SearchConfig").append(')')
    }
}
