/*
 * Wraps an ImpressionTracker receiver as a no-argument function whose invoke runs one of two
 * tracker methods, chosen by the index fixed at construction.
 */
package com.qualeren.sdk.search.internal.impressions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ImpressionTracker.reset] (index 0) or
 * [ImpressionTracker.updateTracking] (any other index).
 */
class ImpressionTrackingAction(impressionTracker: Any?, val index: Int) :
    FunctionReferenceImpl(
        0,
        impressionTracker,
        ImpressionTracker::class.java,
        if (index != 1) "reset" else "updateTracking",
        if (index != 1) "reset()V" else "updateTracking()V",
        0,
    ),
    Function0<Any?> {

    /**
     * The bound receiver is cast on each call, so a receiver that is not an ImpressionTracker
     * fails with ClassCastException here.
     */
    override fun invoke(): Any? {
        when(index){
            // Index 0 resets impressions; every other index, such as 1 or 5, records the visible
            // ones.
            0 -> (receiver as ImpressionTracker).resetImpressions()
            else -> (receiver as ImpressionTracker).recordVisibleImpressions()
        }
        // Returns Unit to satisfy the Function0<Any?> result type.
        return Unit
    }
}
