package app.theme2

import com.qualeren.sdk.MochaSdk

/**
 * Reloads the themes list whenever the SDK synced, so that newly offered themes show. Must run on
 * the main thread.
 */
internal class ObserveSyncDataJob(private val repository: ThemeRepository) {
    fun run() {
        MochaSdk.syncStatusLiveData.observeForever { repository.onSyncData() }
    }
}
