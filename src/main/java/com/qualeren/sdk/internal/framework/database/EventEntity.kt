package com.qualeren.sdk.internal.framework.database

/** A row of `analytics`: how often the item [uid] of [type] was shown and tapped. */
class EventEntity(
    @JvmField val uid: String,
    @JvmField val type: String?,
    @JvmField val clickCount: Int,
    @JvmField val impressionCount: Int,
) {
    /** The form the analytics recorders call; the last argument is the mask of the counts left at 0. */
    constructor(uid: String, type: String?, clickCount: Int, impressionCount: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(uid, type, clickCount, impressionCount)
}

/** The new click count of the item [uid]. */
class EventClickUpdate(@JvmField val uid: String, @JvmField val clickCount: Int)

/** The new impression count of the item [uid]. */
class EventImpressionUpdate(@JvmField val uid: String, @JvmField val impressionCount: Int)

/** The counts of an item as the quick-link ranking reads them. */
class ImpressionEntity(@JvmField val uid: String, @JvmField val clicks: Int, @JvmField val impressions: Int)
