package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import core.Mocha

internal class ModelLoader(
    private val context: Context,
    private val settings: MlSyncController,
) {

    /**
     * Waits for the first sync status, or 15 seconds without one, then initializes the ML SDK
     * through a ModelSyncHandler and returns its answer.
     */
    suspend fun load(): Any? {
        val syncStatusFlow = liveDataFlow(settings.syncStatusLiveData)
        val delayedFlow = withTimeoutValue(syncStatusFlow, 15000L)
        return Mocha.collectFlow(delayedFlow, ModelSyncHandler(context, settings, null))
    }
}
