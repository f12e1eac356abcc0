package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition
import org.threeten.bp.LocalDateTime

/** A row of the triggers table: when an advert may show, how often, and the conditions it needs. */
internal class TriggerEntity(
    @JvmField val rowid: Int,
    @JvmField val uid: String?,
    @JvmField val advertId: String?,
    @JvmField val startTime: LocalDateTime?,
    @JvmField val endTime: LocalDateTime?,
    @JvmField val rateLimitMinutes: Int,
    @JvmField val lastDisplayed: LocalDateTime?,
    @JvmField val conditions: Array<Condition>,
)
