package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The client config the sync server sends: URLs, campaigns, sync, events, adverts, search and
 * upgrade settings, with per-locale configs of the same shape whose values take precedence.
 * Classes without a generated adapter here are read through the Kotlin reflection adapter.
 */
class ApiClientConfig(
    @JvmField val locales: Map<String, ApiClientConfig>?,
    @JvmField val campaigns: Map<String, String>?,
    @JvmField val sync: SyncConfig?,
    @JvmField val events: EventsConfig?,
    @JvmField val adverts: AdvertsConfig?,
    @JvmField val search: SearchConfig?,
    @JvmField @Json(name = "base_url") val baseUrl: String?,
    @JvmField @Json(name = "cdn_url") val cdnUrl: String?,
    @JvmField @Json(name = "image_url") val imageUrl: String?,
    @JvmField @Json(name = "ads_url") val adsUrl: String?,
    @JvmField @Json(name = "stats_url") val statsUrl: String?,
    @JvmField val enabled: Boolean?,
    @JvmField val upgrade: UpgradeConfig?,
    @JvmField @Json(name = "link_base_url") val linkBaseUrl: String? = null,
) {

    /** Where the content sync stands: the server's current and start refs and the refresh interval. */
    class SyncConfig(
        @JvmField @Json(name = "current_ref") val currentRef: String?,
        @JvmField @Json(name = "start_ref") val startRef: String?,
        @JvmField @Json(name = "update_interval_minutes") val updateIntervalMinutes: Long,
    )

    /** Whether events are tracked, which ones, and which ones a user may opt out of. */
    class EventsConfig(
        @JvmField val enabled: Boolean,
        @JvmField @Json(name = "allowed_events") val allowedEvents: Set<String>?,
        @JvmField @Json(name = "opt_out") val optOut: Set<String>?,
    )

    /** The Nimbus placements: the banner above the keyboard, the fullscreen advert, the list advert. */
    class AdvertsConfig(
        @JvmField @Json(name = "nimbus_above_kb") val nimbusAboveKb: NimbusAboveKb?,
        @JvmField @Json(name = "nimbus_fullscreen") val nimbusFullscreen: NimbusFullscreen?,
        @JvmField @Json(name = "mivi_lor") val miviLor: MiviLor?,
    ) {
        class NimbusAboveKb(
            @JvmField val enabled: Boolean?,
            @JvmField @Json(name = "refresh_rate") val refreshRate: Int?,
        )

        class NimbusFullscreen(
            @JvmField val probability: Float?,
        )

        class MiviLor(
            @JvmField val name: String?,
            @JvmField val type: String?,
            @JvmField @Json(name = "placement_start") val placementStart: Int?,
            @JvmField @Json(name = "placement_step") val placementStep: Int?,
        )
    }

    /** The remove-ads offer: how long a purchase lasts and where it is bought. */
    class UpgradeConfig(
        @JvmField @Json(name = "expiration_seconds") val expirationSeconds: Long,
        @JvmField @Json(name = "store_url") val storeUrl: String?,
    )

    /**
     * Search settings; [overrides] holds per-channel settings of the same shape, looked up by
     * channel name.
     */
    @JsonClass(generateAdapter = true)
    class SearchConfig(
        @JvmField val searchUrlFormat: String? = null,
        @JvmField val ftsSearch: Boolean?,
        @JvmField val returnOneTypeOnly: Boolean?,
        @JvmField val brand: ApiBrandScore?,
        @JvmField val product: ApiProductScore?,
        @JvmField val minThresholds: MinThresholds?,
        @JvmField val rankPenaltyConfig: RankPenaltyConfig?,
        @JvmField val maxBrandsToReturn: Int?,
        @JvmField val maxProductsToSearch: Int?,
        @JvmField val maxVibesToSearch: Int?,
        @JvmField val maxSuggestionsToReturn: Int?,
        @JvmField val minBrandsSearchLength: Int?,
        @JvmField val minProductsSearchLength: Int?,
        @JvmField val minVibesSearchLength: Int?,
        @JvmField val minSuggestionsSearchLength: Int?,
        @JvmField val minUncategorizedSearchLength: Int?,
        @JvmField val brandsDefaultConfig: DefaultResultsConfig?,
        @JvmField val productsDefaultConfig: DefaultResultsConfig?,
        @JvmField val overrides: Map<String, SearchConfig>? = null,
        @JvmField val searchEnabled: Boolean? = null,
        @JvmField val suggestionsUrl: String? = null,
        @JvmField val suggestionUrl: String? = null,
        @JvmField val recentSearchUrl: String? = null,
    ) {
        /** Whether default results fill in when a search finds nothing, or add to what it finds. */
        @JsonClass(generateAdapter = true)
        class DefaultResultsConfig(
            @JvmField val supplementNoResults: Boolean = false,
            @JvmField val supplementResults: Boolean = false,
        )

        /** The lowest scores a brand or product result needs. */
        @JsonClass(generateAdapter = true)
        class MinThresholds(
            @JvmField val brand: Double? = null,
            @JvmField val product: Double? = null,
        )

        /** The rank penalties of brand, product and vibe results. */
        @JsonClass(generateAdapter = true)
        class RankPenaltyConfig(
            @JvmField val brands: RankPenaltyParameters? = null,
            @JvmField val products: RankPenaltyParameters? = null,
            @JvmField val vibes: RankPenaltyParameters? = null,
        ) {
            /** One rank penalty; nothing reads its values yet. */
            class RankPenaltyParameters
        }
    }
}
