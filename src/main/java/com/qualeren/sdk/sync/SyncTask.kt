package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.data.SyncPreference
import com.squareup.moshi.JsonAdapter

/**
 * A campaign synced whole rather than by diff (the quick links): when the sync server names a ref
 * other than the one kept, [onFullSync] fetches the campaign's resource at that ref and replaces
 * the table. [helper] is the campaign's sync helper, set before [getCallback] runs.
 */
abstract class SyncTask(
    private val campaignId: PreferenceKey,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask(cancelSignal) {

    lateinit var helper: CampaignSync

    /** Keeps the ref the campaign was synced to, as the diff syncs do. */
    inner class Status {
        @Suppress("UNCHECKED_CAST")
        fun update(configRef: String, ref: String, time: Long?) {
            val state = SyncPreference(ref, configRef, time ?: System.currentTimeMillis())
            helper.preferences.preferences.edit()
                .putString(campaignId.key, (helper.preferences.syncPreferenceAdapter as JsonAdapter<SyncPreference>).toJson(state))
                .apply()
        }
    }

    val syncStatus: Status = Status()

    override fun getCallback(): SyncResult {
        if (isCancelled) {
            return CampaignCancelledState(campaignId)
        }
        val endRef = helper.endRef() ?: return CampaignFailedState(campaignId)
        if (helper.preferences.getSyncPreference(campaignId.key)?.ref != endRef) {
            onFullSync(helper.campaignName(), endRef)
        }
        return CampaignSuccessState(campaignId, true, false)
    }

    abstract fun onFullSync(resource: String, version: String)
}
