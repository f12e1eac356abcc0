package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider
import com.qualeren.sdk.events.internal.data.EventStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The fields of one upload: one stored event. "@id" is its row id, which the upload worker uses to
 * set the row's status; it is not sent.
 */
class EventBatch(val fields: Map<String, String>)

/** Turns events into upload batches; the event's JSON payload becomes fields of its batch. */
class EventBatcher(moshi: Moshi) {

    private val payloadAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    val batches: MutableList<EventBatch> = mutableListOf()

    fun add(record: EventRecord) {
        val fields = LinkedHashMap<String, String>()
        fields[TrackEventInput.ID_KEY] = record.rowId.toString()
        // An unreadable payload still sends the event, without its extra fields.
        val payload = runCatching { payloadAdapter.fromJson(record.payload) }.getOrNull().orEmpty()
        fields.putAll(payload)
        fields["event"] = record.name
        fields["timestamp"] = record.timestamp.toMillisString()
        fields["campaign_id"] = record.campaignId
        fields["user_id"] = record.userId
        batches.add(EventBatch(fields))
    }
}

/** The events of one campaign and user, oldest first. */
class EventGroup(val campaignId: String, val userId: String, val events: List<EventRecord>) {

    fun appendTo(batcher: EventBatcher) {
        events.forEach(batcher::add)
    }
}

/** The events waiting for upload that were tracked at or before [timeMillis], oldest first. */
fun findEventsAfterDate(proxy: EventsDatabaseProvider, timeMillis: Long): List<EventRecord> =
    proxy.database.eventsDao().findByStatus(EventStatus.PENDING)
        .filter { it.timestamp.instant <= timeMillis }

/** The events grouped by campaign and user, in the order each group first appears. */
fun eventsToGroups(events: List<EventRecord>): List<EventGroup> =
    events.groupBy { it.campaignId to it.userId }
        .map { (key, grouped) -> EventGroup(key.first, key.second, grouped) }
