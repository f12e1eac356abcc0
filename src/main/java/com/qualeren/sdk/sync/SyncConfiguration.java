package com.qualeren.sdk.sync;

/** The sync's configuration as the sync component hands it to SyncWorker. */
public final class SyncConfiguration {
}
