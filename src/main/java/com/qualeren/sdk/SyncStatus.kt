package com.qualeren.sdk

import androidx.annotation.Keep

/** The state of one synced content table: how many items it holds, null before its first sync. */
@Keep
data class SyncData(val items: Int?)

/** What the last sync left in the content tables the app observes. */
@Keep
data class SyncStatus(
    val keyboardThemes: SyncData,
    val vibes: SyncData,
)
