package com.qualeren.sdk.internal.framework.api.response

/**
 * A row of a synced table as the sync server's diff sends it: its [uid], and [diffOperation], what
 * the diff does with the row ("insert").
 */
interface FiltersAdapterFactory {
    val uid: String?
    val diffOperation: String?
}
