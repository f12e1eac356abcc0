/*
 * Runs one campaign's sync as a cancellable task and returns a success, failure or cancelled
 * state. getCallback builds the campaign helper, chooses a starting ref from the stored sync
 * preference and the client config, and wipes local data when it must start over. When the
 * campaign is behind, fetchDataDiff runs inside a database transaction and hands rows to the
 * subclass's abstract write methods. The hooks are called only after the diff has stored its new
 * ref.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.data.ConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.sync.api.SyncApi
import com.qualeren.sdk.sync.di.CampaignSyncFactory
import com.qualeren.sdk.internal.framework.data.SyncPreference
import javax.inject.Inject
import org.json.JSONObject
import experiments.TestVariant
import qq.sdkTracker
import com.squareup.moshi.Moshi as ClientWrapper

/**
 * D is the row type that fetchDataDiff decodes with entityClass. forceSync is passed unchanged
 * into every success state, and cancelSignal goes to the base class behind isCancelled.
 */
internal abstract class AbstractSyncTask<D>(
    private val campaignId: PreferenceKey,
    private val entityClass: Class<D>,
    private val forceSync: Boolean,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask(cancelSignal) {
    /**
     * Every injected field must be set before getCallback runs, because none of them has a
     * default.
     */
    @field:Inject lateinit var moshi: ClientWrapper
    @field:Inject lateinit var proxy: DatabaseHolder
    @field:Inject lateinit var clientConfigLoader: ConfigRepository
    @field:Inject lateinit var syncApi: SyncApi
    @field:Inject lateinit var syncHelperFactory: CampaignSyncFactory
    @field:Inject lateinit var testVariant: TestVariant
    @field:Inject lateinit var syncLog: SyncLog

    /**
     * Set at the start of getCallback; fetchDataDiff and clearCampaign read it, so calling either
     * one before getCallback fails on the uninitialised property.
     */
    lateinit var helper: ItemHolder

    override fun getCallback(): SyncResult {
            val preferenceKey = campaignId
            val helper = syncHelperFactory.create(preferenceKey)
            this.helper = helper

            val key = helper.campaign.key
            val preference = helper.preferences.getSyncPreference(key)

            val syncConfig = clientConfigLoader.requireClientConfig().syncConfig

            // The stored ref is resumed only if its configRef equals the config's non-null
            // currentRef. For example, with a stored configRef "c1" and a config currentRef "c2",
            // the sync restarts from startRef and old data is cleared.
            val (currentRef, cleanOldData) = run {
                if (
                    preference != null &&
                    syncConfig.currentRef.let { it != null && it == preference.configRef }
                ) {
                    return@run preference.ref to false
                }

                val checkpoint = syncConfig.startRef
                (checkpoint ?: throw MochaSdkException("SyncConfig Missing: start_ref")) to true
            }

            // A cancel seen here also wipes the partial campaign before returning, so a cancelled
            // run never leaves stale rows behind.
            if (cleanOldData || isCancelled) {
                clearCampaign()

                if (isCancelled) {
                    return CampaignCancelledState(preferenceKey)
                }
            }

            val endRef = helper.endRef()
            // With no end ref there is nothing to sync toward, so the campaign is reported as
            // failed.
            val state = if (endRef != null) {
                // When currentRef already equals endRef, the result is a complete success and no
                // request is sent.
                val isNewData = currentRef == endRef
                if (isNewData) {
                    // We already have all the data
                    CampaignSuccessState(preferenceKey, true, forceSync)
                } else {
                    syncLog.debug("$preferenceKey (fetchDataDiff, currentRef=$currentRef, endRef=$endRef)")
                    var mergedRefs: List<String?>? = null
                    try {
                        val db = proxy.database()
                        val runnable = Runnable {
                            mergedRefs = fetchDataDiff(currentRef, endRef)
                        }
                        // The transaction is marked successful only when fetchDataDiff returns
                        // without throwing.
                        db.beginTransaction()
                        try {
                            runnable.run()
                            db.setTransactionSuccessful()
                        } finally {
                            db.endTransaction()
                        }
                    } catch (e: Exception) {
                        syncLog.verbose(e.message ?: "")
                        // An error is rethrown unless the task was cancelled; a cancelled run
                        // clears the campaign instead of failing.
                        if (!isCancelled) {
                            throw e
                        }
                        clearCampaign()
                    }
                    if (isCancelled) {
                        CampaignCancelledState(preferenceKey)
                    } else {
                        // The preference is read again because fetchDataDiff has just stored toRef
                        // as the campaign's ref.
                        val preference = helper.run {
                            val key = helper.campaign.key
                            helper.preferences.getSyncPreference(key)
                        }
                        val ref = preference?.ref
                        val successState = if (preference != null && ref != null) {
                            val isComplete = ref == endRef
                            if (isComplete) {
                                // We are fully in sync
                                if (currentRef != ref) {
                                    sdkTracker().trackEvent(
                                        SdkDatabaseUpgradeEvent(preferenceKey.key, currentRef, ref)
                                    )
                                }

                                onSyncDatabase(proxy.database())
                            }
                            // This is called whenever the diff returned a list, whether or not the
                            // campaign has reached endRef.
                            mergedRefs?.let { refs -> onRefsMerged(ref, refs) }
                            CampaignSuccessState(preferenceKey, isComplete, forceSync)
                        } else {
                            // Without a stored preference or ref afterwards, the run is still
                            // reported as a complete success.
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

    /**
     * Deletes the campaign's rows, calls onSyncDatabase and drops its stored preference, so the
     * next getCallback starts from startRef.
     */
    fun clearCampaign() {
        syncLog.debug("Clearing $campaignId table due to sync expiry or cancellation.")

        val db = proxy.database()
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

    /**
     * The diff stage: asks the sync data server for the net change of the campaign's table from
     * [fromRef] to [toRef], removes the rows it deletes or rewrites (by uid), writes its rows
     * (replaceRows from the start ref, applyRows after it) and records [toRef] as the campaign's
     * ref. Returns the refs the server merged; runs inside the caller's transaction.
     */
    fun fetchDataDiff(fromRef: String, toRef: String): List<String?> {
        val table = helper.table()
        val response = helper.syncDiffApi.getDiff(table, fromRef, toRef).execute()
        val body = response.body()
        // A non-2xx status or a missing body throws. Inside getCallback this propagates unless the
        // task is cancelled.
        if (!response.isSuccessful || body == null) {
            throw MochaSdkException("No diff of $table from $fromRef to $toRef (HTTP ${response.code()})")
        }
        val diff = JSONObject(body.string())
        val adapter = moshi.adapter(entityClass)
        val uids = ArrayList<String?>()
        // Deleted uids are collected first, then every inserted row's uid is added. insertRows
        // therefore gets both the removed rows and the rewritten rows to clear before the new rows
        // are written.
        diff.optJSONArray("delete")?.let { deletes -> for (i in 0 until deletes.length()) uids.add(deletes.getString(i)) }
        val rows = ArrayList<D>()
        diff.optJSONArray("insert")?.let { inserts ->
            for (i in 0 until inserts.length()) {
                val row = inserts.getJSONObject(i)
                uids.add(row.optString("uid"))
                // A row that the adapter decodes to null aborts the whole diff.
                rows.add(adapter.fromJson(row.toString()) ?: throw MochaSdkException("Empty row in the $table diff"))
            }
        }
        val db = proxy.database()
        val syncConfig = clientConfigLoader.requireClientConfig().syncConfig
        if (uids.isNotEmpty()) {
            insertRows(db, uids)
        }
        if (rows.isNotEmpty()) {
            // A diff that starts at the config's startRef goes to replaceRows; any later diff goes
            // to applyRows.
            if (fromRef == syncConfig.startRef) replaceRows(db, rows) else applyRows(db, rows)
        }
        // The config's currentRef is stored with the new ref so that the next getCallback can
        // decide whether to resume from it.
        val state = SyncPreference(toRef, syncConfig.currentRef, System.currentTimeMillis())
        helper.preferences.preferences.edit()
            .putString(helper.campaign.key, moshi.adapter(SyncPreference::class.java).toJson(state))
            .apply()
        syncLog.debug("$campaignId (diff $fromRef..$toRef: ${rows.size} rows written, ${uids.size} uids cleared)")
        // A response without a refs array yields an empty list. Entries that cannot be read fall
        // back to null.
        val refs = diff.optJSONArray("refs") ?: return emptyList()
        return (0 until refs.length()).map { refs.optString(it, null) }
    }

    /**
     * A no-op by default. It is called after a clear and after the campaign reaches endRef.
     */
    open fun onSyncDatabase(database: Database) {
    }

    /**
     * A no-op by default. It receives the campaign's new ref and the refs that the diff merged.
     */
    open fun onRefsMerged(currentRef: String, refs: List<String?>) {
    }

    /**
     * Receives the deleted uids and the inserted uids, in that order, before any rows are written.
     */
    abstract fun insertRows(db: Database, uids: List<String?>)
    @Throws(MochaSdkException::class)
    abstract fun replaceRows(db: Database, rows: List<D>)
    /**
     * Called by clearCampaign to remove every row of this campaign.
     */
    abstract fun deleteCampaignRows(db: Database)
    @Throws(MochaSdkException::class)
    abstract fun applyRows(db: Database, rows: List<D>)
}
