package androidx.work

import com.qualeren.sdk.internal.framework.data.PreferenceKey

/**
 * The output of a content sync (SyncWorker): the campaign's key, whether its tables reached the
 * server's newest ref ("complete") and whether it was an initial sync; a null flag is left out.
 */
fun createOutputData(campaign: PreferenceKey, complete: Boolean?, initialSync: Boolean?): Data {
    val builder = Data.Builder().putString("campaign-id", campaign.key)
    complete?.let { builder.putBoolean("complete", it) }
    initialSync?.let { builder.putBoolean("initial-sync", it) }
    return builder.build()
}
