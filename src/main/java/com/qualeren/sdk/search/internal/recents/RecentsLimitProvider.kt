package com.qualeren.sdk.search.internal.recents

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * This class provides an implementation of Function0<R_0> which takes no arguments
 * and returns the maximum number of recent searches to keep.
 *
 */
object RecentsLimitProvider : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        return MAX_SIZE
    }

    /**
     * Caps stored recents at ten; addRecent trims the list to this many entries.
     */
    private const val MAX_SIZE = 10
}
