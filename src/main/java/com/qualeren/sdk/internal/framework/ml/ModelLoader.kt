package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import com.bumptech.glide.d_2
import core.Mocha
import jp.h_2
import jp.o_2
import r7.b_2

internal class ModelLoader(
    private val context: Context,
    private val settings: MlSyncController,
) {

    /**
     * Collects the flow built from the sync status through a ModelSyncHandler and returns whatever
     * Mocha.collectFlow yields.
     */
    suspend fun load(): Any? {
        val syncStatusFlow = d_2.s(settings.syncStatusLiveData)
        val delayedFlow = h_2(o_2(b_2(15000L, 1), syncStatusFlow, null), 2)
        return Mocha.collectFlow(delayedFlow, ModelSyncHandler(context, settings, null))
    }
}
