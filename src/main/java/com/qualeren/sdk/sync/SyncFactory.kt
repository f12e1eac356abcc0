package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.api.response.ApiProduct
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion
import com.qualeren.sdk.sync.api.ApiBrandKeyword
import com.qualeren.sdk.sync.api.ApiProductKeyword
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.sync.di.SyncComponentImpl

/**
 * Builds the sync task of a campaign, as the sync workers run it: the client-config refresh for
 * CONFIG, the whole sync of the quick links for QUICKLINKS, else the diff sync of the campaign's table
 * with the sync component's dependencies.
 */
class SyncFactory(private val component: SyncComponentImpl) {

    /** For di.providers.ServiceProvider kind 18: the sync component that MochaSdk.start keeps in c_2.p. */
    constructor() : this(com.bumptech.glide.sync as SyncComponentImpl)

    /** [force] marks an initial sync; [cancelSignal] is asked between the stages. */
    fun create(campaign: PreferenceKey, force: Boolean, cancelSignal: () -> Boolean): CancellableSyncTask =
        when (campaign) {
            PreferenceKey.CONFIG -> ConfigSyncTask(
                component.preferences,
                component.configRepository,
                component.syncApi.get(),
                component.moshi,
                component.syncLog.get(),
                cancelSignal,
            )
            PreferenceKey.SUGGESTIONS -> inject(SuggestionsSync(campaign, ApiSuggestion::class.java, force, cancelSignal))
            PreferenceKey.ADVERTS -> inject(AdvertSyncHandler(campaign, ApiAdvert::class.java, force, cancelSignal))
            PreferenceKey.BANNERS -> inject(BannerSyncHandler(campaign, ApiBanner::class.java, force, cancelSignal))
            PreferenceKey.BRANDS_KEYWORDS -> inject(BrandKeywordSyncHandler(campaign, ApiBrandKeyword::class.java, force, cancelSignal))
            PreferenceKey.PRODUCTS -> inject(ProductsSync(campaign, ApiProduct::class.java, force, cancelSignal))
            PreferenceKey.PRODUCTS_KEYWORDS -> inject(ProductKeywordsSync(campaign, ApiProductKeyword::class.java, force, cancelSignal))
            PreferenceKey.KEYBOARD_THEMES -> inject(KeyboardThemesSync(campaign, force, cancelSignal))
            PreferenceKey.VIBES -> inject(VibesSync(campaign, force, cancelSignal))
            PreferenceKey.QUICKLINKS -> QuickLinksSync(campaign, cancelSignal).apply {
                helper = component.campaignSyncFactory.get().create(campaign)
                syncDataApi = helper.syncDataApi
                linkFactory = component.linkFactory()
                proxy = component.databaseHolder
                quickLinksSubject = component.quickLinksSubject.get()
            }
            else -> throw MochaSdkException("No sync task for $campaign")
        }

    private fun inject(task: AbstractSyncTask<*>): AbstractSyncTask<*> {
        task.moshi = component.moshi
        task.proxy = component.databaseHolder
        task.clientConfigLoader = component.configRepository
        task.syncApi = component.syncApi.get()
        task.syncHelperFactory = component.campaignSyncFactory.get()
        task.testVariant = component.testVariant
        task.syncLog = component.syncLog.get()
        return task
    }

    companion object {
        /** The content campaigns a config refresh starts, in this order. */
        @JvmField
        val CONTENT_CAMPAIGNS: List<PreferenceKey> = listOf(
            PreferenceKey.SUGGESTIONS,
            PreferenceKey.PRODUCTS,
            PreferenceKey.PRODUCTS_KEYWORDS,
            PreferenceKey.BRANDS_KEYWORDS,
            PreferenceKey.ADVERTS,
            PreferenceKey.BANNERS,
            PreferenceKey.QUICKLINKS,
            PreferenceKey.KEYBOARD_THEMES,
            PreferenceKey.VIBES,
        )
    }
}
