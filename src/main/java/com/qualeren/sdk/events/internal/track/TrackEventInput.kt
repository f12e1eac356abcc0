package com.qualeren.sdk.events.internal.track

import androidx.work.Data

/** Reads the fields of one upload batch back from a worker's input data. */
object TrackEventInput {

    /** The key of the event's row id; keys starting with "@" stay on the device. */
    const val ID_KEY = "@id"

    /** The fields to send: every string value of [data] except the "@" keys. */
    fun toMap(data: Data): Map<String, String> =
        data.keyValueMap
            .filterKeys { !it.startsWith("@") }
            .mapNotNull { (key, value) -> (value as? String)?.let { key to it } }
            .toMap()
}
