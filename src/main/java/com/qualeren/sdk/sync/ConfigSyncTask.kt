package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.data.SyncPreference
import com.qualeren.sdk.sync.api.SyncApi
import com.squareup.moshi.Moshi

/**
 * The client-config refresh (SyncRefreshWorker's task): fetches the root campaign's config from the
 * sync server, keeps it in the client preferences and reloads the config repository from it. The
 * config's ETag is sent back, so an unchanged config (304) keeps the one held. The campaign's sync
 * state records the config's current ref, which the content syncs compare with theirs.
 */
internal class ConfigSyncTask(
    private val preferences: ClientPreferences,
    private val configRepository: ConfigRepository,
    private val syncApi: SyncApi,
    private val moshi: Moshi,
    private val syncLog: SyncLog,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask(cancelSignal) {

    override fun getCallback(): SyncResult {
        val campaign = PreferenceKey.CONFIG
        if (isCancelled) {
            return CampaignCancelledState(campaign)
        }
        val held = preferences.getSyncPreference(campaign.key)
        val etag = if (held != null && preferences.clientConfig.value != null) {
            preferences.preferences.getString(ETAG_KEY, null)
        } else {
            null
        }
        val response = syncApi.getClientConfig(configRepository.rootCampaignId, etag).execute()
        when {
            response.code() == 304 -> syncLog.debug("$campaign (client config unchanged)")
            response.isSuccessful -> {
                val text = response.body()?.string() ?: throw MochaSdkException("Empty client config")
                // A config the SDK cannot read fails here, before it replaces the one held.
                preferences.configAdapter.fromJson(text) ?: throw MochaSdkException("Empty client config")
                preferences.clientConfig.value = text
                preferences.preferences.edit().putString(ETAG_KEY, response.headers()["ETag"]).apply()
            }
            else -> throw MochaSdkException("Client config request failed (HTTP ${response.code()})")
        }
        configRepository.refreshClientConfig()
        val currentRef = configRepository.requireClientConfig().syncConfig.currentRef
        val state = SyncPreference(currentRef, currentRef, System.currentTimeMillis())
        preferences.preferences.edit()
            .putString(campaign.key, moshi.adapter(SyncPreference::class.java).toJson(state))
            .apply()
        return CampaignSuccessState(campaign, true, held == null)
    }

    companion object {
        /** Where the ETag of the config held is kept. */
        const val ETAG_KEY = "client_config_etag"
    }
}
