package com.qualeren.sdk.events

import android.os.Looper
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsConfigHolder
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.squareup.moshi.JsonAdapter
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * The row an event is stored as: its name, the time now, the main campaign, PENDING, the events
 * user id (a new one each calendar day) and the event's fields as a JSON object.
 */
@Suppress("UNCHECKED_CAST")
internal fun EventsConfigHolder.convertToEventRequest(event: Event): EventRecord {
    val fields = LinkedHashMap<String, String>()
    when (event) {
        is SdkErrorEvent -> fields["message"] = event.error.message ?: ""
        is SdkInstallEvent -> fields["time"] = event.time.toMillisString()
        is SdkFirstRunEvent -> fields["time"] = event.time.toMillisString()
        is SdkDatabaseUpgradeEvent -> {
            fields["utm_content"] = event.utmContent
            fields["to"] = event.to
            event.from?.let { fields["from"] = it }
        }
        is SdkAdImpressionEvent -> {
            fields["id"] = event.advertId
            fields["time"] = event.time
        }
        is SdkSearchPerformedEvent -> fields["default_channel"] =
            clientConfigLoader.requireClientConfig().defaultChannelOverride.invoke() as String?
                ?: SearchChannel.defaultChannel.name
        else -> {}
    }
    val now = System.currentTimeMillis()
    return EventRecord(
        0,
        event.event,
        UtcTimestamp(now),
        clientConfigLoader.requireClientConfig().mainChannel,
        EventStatus.PENDING,
        currentUserId(now),
        (mapAdapter as JsonAdapter<Map<String, String>>).toJson(fields),
    )
}

/** The stored events user id while it was made on the same calendar day as [now], else a new one. */
private fun EventsConfigHolder.currentUserId(now: Long): String {
    val created = eventUserId.createdTime.value
    val stored = eventUserId.userId.value
    if (created == null || stored == null || !sameDay(created, now)) {
        return eventUserId.createUserId()
    }
    return stored
}

private fun sameDay(first: Long, second: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first }
    val b = Calendar.getInstance().apply { timeInMillis = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/**
 * Writes the event row into events.db. The database is never opened on the main thread, so an
 * event saved there (an error logged by a main-thread task) is written on an I/O thread.
 */
internal fun EventsDatabaseProvider.saveEvent(record: EventRecord) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Schedulers.io().scheduleDirect { database.eventsDao().insert(record) }
    } else {
        database.eventsDao().insert(record)
    }
}
