/*
 * Wraps an epoch-millisecond instant and renders it as milliseconds or as a zoned date-time in
 * utcZone. Equality and hashing use only instant, because zonedDateTime is a body property.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.internal.utcZone
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Keep
data class UtcTimestamp(val instant: Long) {

    /**
     * Computed once at construction.
     */
    val zonedDateTime: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(instant), utcZone)

    fun toIsoString(): String {
        // Has no 'T', fraction or zone suffix. For instant 0 in a zero-offset zone, this gives
        // "1970-01-01 00:00:00".
        return isoDateTimeFormatter.format(zonedDateTime)
    }

    fun toMillisString(): String {
        return instant.toString()
    }

    override fun toString(): String = "UtcTimestamp(${toIsoString()})"

    companion object {
        /**
         * Locale.US keeps the digits ASCII whatever the device locale.
         */
        private val isoDateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
