package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.sync.di.SyncComponentImpl

/**
 * Builds the sync task of a campaign, as the sync workers run it: the client-config refresh for
 * CONFIG, else the diff sync of the campaign's table with the sync component's dependencies.
 */
class SyncFactory(private val component: SyncComponentImpl) {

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
        val CONTENT_CAMPAIGNS: List<PreferenceKey> = listOf(PreferenceKey.SUGGESTIONS)
    }
}
