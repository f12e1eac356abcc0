package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.heightParamPattern
import com.qualeren.sdk.sync.api.SyncApi
import com.qualeren.sdk.sync.di.CampaignSyncFactory
import javax.inject.Inject
import mj.TestVariant
import qq.sdkTracker
import rk.ClientWrapper

internal abstract class AbstractSyncTask<D>(
    private val campaignId: PreferenceKey,
    private val entityClass: Class<D>,
    private val forceSync: Boolean,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask<SyncResult>(cancelSignal) {
    @field:Inject lateinit var moshi: ClientWrapper
    @field:Inject lateinit var proxy: DatabaseHolder
    @field:Inject lateinit var clientConfigLoader: ConfigRepository
    @field:Inject lateinit var syncApi: SyncApi
    @field:Inject lateinit var syncHelperFactory: CampaignSyncFactory
    @field:Inject lateinit var testVariant: TestVariant
    @field:Inject lateinit var syncLog: SyncLog

    lateinit var helper: ItemHolder

    override val callback: SyncResult
        get() {
            val preferenceKey = campaignId
            val helper = syncHelperFactory.create(preferenceKey)
            this.helper = helper

            val key = helper.campaign.key
            val preference = helper.preferences.getSyncPreference(key)

            val syncConfig = clientConfigLoader.requireClientConfig().syncConfig

            val (currentRef, cleanOldData) = run {
                if (
                    preference != null &&
                    syncConfig.currentRef.let { it != null && it == preference.e }
                ) {
                    return@run preference.c to false
                }

                val checkpoint = syncConfig.startRef
                // read only for its initialization side effect
                heightParamPattern
                (checkpoint ?: throw MochaSdkException("SyncConfig Missing: start_ref")) to true
            }

            if (cleanOldData || isCancelled) {
                clearCampaign()

                if (isCancelled) {
                    return CampaignCancelledState(preferenceKey)
                }
            }

            val endRef = helper.endRef()
            val state = if (endRef != null) {
                val isNewData = currentRef == endRef
                if (isNewData) {
                    // We already have all the data
                    CampaignSuccessState(preferenceKey, true, forceSync)
                } else {
                    syncLog.debug("$preferenceKey (fetchDataDiff, currentRef=$currentRef, endRef=$endRef)")
                    var mergedRefs: List<String?>? = null
                    try {
                        val db = proxy.database
                        val runnable = Runnable {
                            mergedRefs = fetchDataDiff(currentRef, endRef)
                        }
                        db.beginTransaction()
                        try {
                            runnable.run()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    } catch (e: Exception) {
                        syncLog.verbose(e.message ?: "")
                        if (!isCancelled) {
                            throw e
                        }
                        clearCampaign()
                    }
                    if (isCancelled) {
                        CampaignCancelledState(preferenceKey)
                    } else {
                        val preference = helper.run {
                            val key = helper.campaign.key
                            helper.preferences.getSyncPreference(key)
                        }
                        val ref = preference?.c
                        val successState = if (preference != null && ref != null) {
                            val isComplete = ref == endRef
                            if (isComplete) {
                                // We are fully in sync
                                if (currentRef != ref) {
                                    sdkTracker().trackEvent(
                                        SdkDatabaseUpgradeEvent(preferenceKey.key, currentRef, ref)
                                    )
                                }

                                onSyncDatabase(proxy.database)
                            }
                            mergedRefs?.let { refs -> onRefsMerged(ref, refs) }
                            CampaignSuccessState(preferenceKey, isComplete, forceSync)
                        } else {
                            CampaignSuccessState(preferenceKey, true, forceSync)
                        }
                        successState
                    }
                }
            } else {
                CampaignFailedState(preferenceKey)
            }
            return state
        }

    fun clearCampaign() {
        syncLog.debug("Clearing $campaignId table due to sync expiry or cancellation.")

        val db = proxy.database
        deleteCampaignRows(db)
        onSyncDatabase(db)

        helper.run {
            val key = campaignId.key
            preferences
                .preferences
                .edit()
                .remove(key)
                .apply()
        }
    }

    open fun onSyncDatabase(database: Database) {
    }

    open fun onRefsMerged(currentRef: String, refs: List<String?>) {
    }

    abstract fun insertRows(db: Database, rows: List<D>)
    @Throws(MochaSdkException::class)
    abstract fun replaceRows(db: Database, rows: List<D>)
    abstract fun deleteCampaignRows(db: Database)
    @Throws(MochaSdkException::class)
    abstract fun applyRows(db: Database, rows: List<D>)
}
