/*
 * Wraps the Tenor HTTP API and Google Mobile Ads loading for a GIF feature, turning Tenor
 * responses into Pack and Vibe values. Every Tenor call sends the user agent and the shared
 * tenorParams map of keys and locale values, merged with per-call query fields. Search, category
 * and featured calls catch exceptions, log them and return empty lists, while getAd wraps its
 * outcome in a Result. The recent-GIF methods only delegate to RecentGifs and make no network
 * call.
 */
package com.qualeren.sdk.gifs

import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.gifs.internal.AdLoadListener
import com.qualeren.sdk.gifs.internal.AppContextHolder
import com.qualeren.sdk.gifs.internal.CustomFormatAdListener
import com.qualeren.sdk.gifs.internal.GifsLazyDependencies
import com.qualeren.sdk.gifs.internal.NoOpCustomClickListener
import com.qualeren.sdk.gifs.internal.TenorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.links.AppLog
import app.links.warn
import kotlin.coroutines.suspendCoroutine

/** Provides access to the Tenor GIF API and GIF ads. */
@Keep
class MochaGifsSdk internal constructor(
    private val userAgent: String,
    private val adLoader: AppContextHolder,
    private val tenorApi: TenorService,
    locale: GifsLazyDependencies,
) {
    /**
     * Built once at construction from the locale dependency. Per-call maps are merged onto it with
     * +, so a per-call entry with the same key would replace a shared one.
     */
    private val tenorParams =
        mapOf(
            "key" to TENOR_API_KEY,
            "client_key" to TENOR_CLIENT_KEY,
            "country" to locale.primaryApi.value,
            "locale" to locale.secondaryApi.value,
        )

    // Loads a custom format ad targeted at the search query
    suspend fun getAd(query: String): Result<NativeCustomFormatAd> =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception that loadAd throws into a failed Result, so callers
            // never see it thrown. The two chained callbacks only log and pass the same Result on.
            runCatching {
                loadAd(query)
            }.onSuccess {
                AppLog.logger.verbose("tenor ad loaded")
            }.onFailure {
                AppLog.logger.warn("tenor ad failed to load", it)
            }
        }

    /**
     * Bridges the callback-based AdLoader into a suspend call. The same continuation goes to both
     * the ad listener and the custom-format listener, and the coroutine stays suspended until one
     * of them resumes it.
     */
    private suspend fun loadAd(query: String): NativeCustomFormatAd =
        suspendCoroutine { continuation ->
            val adLoader =
                AdLoader
                    .Builder(adLoader.context, "YOUR_AD_UNIT_ID")
                    .withAdListener(AdLoadListener(continuation))
                    .forCustomFormatAd(
                        "YOUR_CUSTOM_FORMAT_ID",
                        CustomFormatAdListener(continuation),
                        NoOpCustomClickListener.INSTANCE,
                    ).build()

            // The search query is sent as custom targeting, and the extras bundle tags the request
            // for the AdMob adapter.
            adLoader.loadAd(
                AdManagerAdRequest
                    .Builder()
                    .addCustomTargeting("TenorSearchTerms", query)
                    .addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        bundleOf("is_tenor" to true),
                    ).build(),
            )
        }

    // get the first categories from tenor api response
    suspend fun getCategories(): List<Pack> =
        try {
            val response =
                tenorApi.getCategories(
                    userAgent,
                    commonParams = tenorParams,
                    type = QUERY_FEATURED,
                    contentFilter = "high",
                )
            // Only the first TENOR_MAX_CATEGORIES tags are kept, so a response with 25 tags yields
            // 10 packs. The id comes from the tag name and the name from its search term.
            response.tags.take(TENOR_MAX_CATEGORIES).map {
                // Read once per tag, so the created and updated times match within a pack but can
                // differ slightly between packs.
                val now = System.currentTimeMillis()
                Pack(
                    id = it.name,
                    createdAt = now,
                    updatedAt = now,
                    featuredImageUrl = it.image,
                    name = it.searchTerm,
                )
            }
        } catch (ex: Exception) {
            AppLog.logger.error("getCategories error", ex)
            emptyList()
        }

    /**
     * Failures here are caught with runCatching, logged and replaced by an empty list.
     */
    suspend fun getContentPreviewGifs(): List<Vibe> =
        runCatching {
            featuredGifs()
        }.onFailure {
            AppLog.logger.error("getFeaturedGifs failed", it)
        }.getOrDefault(emptyList())

    /**
     * A null results list becomes empty, and results whose toVibe returns null are dropped. Each
     * featured vibe is labelled with QUERY_FEATURED.
     */
    private suspend fun featuredGifs(): List<Vibe> {
        val params =
            tenorParams +
                mapOf(
                    "limit" to GIF_SEARCH_LIMIT.toString(),
                    "media_filter" to GIF_SEARCH_FILTER,
                    "contentfilter" to FEATURED_FILTER,
                )
        return tenorApi
            .getFeatured(userAgent, params)
            .results
            ?.mapNotNull { it.toVibe(QUERY_FEATURED) }
            ?: emptyList()
    }

    // get vibes from tenor api response, on failure return empty list
    suspend fun getGifsForCategory(pack: Pack): List<Vibe> =
        try {
            // Strips one leading hash, so a pack id of #happy searches for happy, while an id
            // without a hash is used as is.
            val query = if (pack.id.startsWith("#")) pack.id.substring(1) else pack.id
            val params =
                tenorParams +
                    mapOf(
                        "q" to query,
                        "limit" to GIF_SEARCH_LIMIT.toString(),
                        "media_filter" to GIF_SEARCH_FILTER,
                        "contentfilter" to "high",
                        "component" to "categories",
                    )
            val response = tenorApi.search(userAgent, params)
            // Each result is labelled with the pack's display name rather than the query string.
            response.results?.mapNotNull { it.toVibe(pack.name) } ?: emptyList()
        } catch (ex: Exception) {
            AppLog.logger.error("getGifsForCategory error", ex)
            emptyList()
        }

    suspend fun registerGifShare(vibe: Vibe) {
        // Exceptions from the share call are not caught here and reach the caller. A vibe with no
        // name sends an empty query.
        tenorApi.registerShare(
            userAgent,
            tenorParams,
            id = vibe.id,
            q = vibe.name ?: "",
        )
    }

    suspend fun searchGifs(query: String): List<Vibe> =
        try {
            val params =
                tenorParams +
                    mapOf(
                        "q" to query,
                        "limit" to GIF_SEARCH_LIMIT.toString(),
                        "media_filter" to GIF_SEARCH_FILTER,
                        "contentfilter" to FEATURED_FILTER,
                    )
            val response = tenorApi.search(userAgent, params)
            // Results are labelled with the raw search query.
            response.results?.mapNotNull { it.toVibe(query) } ?: emptyList()
        } catch (ex: Exception) {
            AppLog.logger.error("searchGifs error", ex)
            emptyList()
        }

    // A sent gif becomes the newest recent one
    fun addRecentGif(vibe: Vibe) {
        RecentGifs.add(vibe)
    }

    // The recent gifs, newest first
    fun getRecentGifs(): List<Vibe> = RecentGifs.list()

    /**
     * Builds the full recent list only to test whether it is empty.
     */
    fun hasRecentGifs(): Boolean = RecentGifs.list().isNotEmpty()

    /**
     * GIF_SEARCH_LIMIT and GIF_SEARCH_FILTER are shared by the featured, category and search
     * requests. QUERY_FEATURED serves both as the category request type and as the label on
     * featured vibes.
     */
    companion object {
        private const val GIF_SEARCH_LIMIT = 32
        private const val GIF_SEARCH_FILTER = "gif,nanogif"
        private const val FEATURED_FILTER = "high"
        private const val QUERY_FEATURED = "featured"
        private const val TENOR_API_KEY = "YOUR_TENOR_API_KEY"
        private const val TENOR_CLIENT_KEY = "YOUR_TENOR_CLIENT_KEY"
        private const val TENOR_MAX_CATEGORIES = 10
    }
}
