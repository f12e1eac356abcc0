/*
 * Converts LocalDateTime to and from JSON strings for Moshi in one fixed pattern, through a single
 * formatter shared by both methods.
 */
package com.qualeren.sdk.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class LocalDateTimeJsonAdapter {
    companion object {
        private val formatter by lazy {
            // The trailing Z is a quoted literal, so parsing requires it but applies no offset.
            // Seconds are mandatory and fractions are not accepted.
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        }
    }

    @FromJson
    fun fromJson(string: String): LocalDateTime {
        return LocalDateTime.parse(string, formatter)
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime): String {
        return formatter.format(dateTime)
    }
}
