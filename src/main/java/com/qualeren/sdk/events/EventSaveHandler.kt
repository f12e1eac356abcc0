/*
 * Turns a tracked event into a stored row. The event's subtype decides which extra fields go into
 * a map, and the adapter's JSON serializer flattens that map. The row also gets the save time, the
 * event name, the client id, PENDING status and a session id. The stored session id is reused only
 * while the current time has not passed the end of the day it was created on; otherwise renewId()
 * supplies one. The insert then runs between paired calls on the DAO's database.
 */
package com.qualeren.sdk.events

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.internal.SdkEnvironment
import m5.j0_2
import vq.g_2
import vq.j_2
import vq.t_2
import vq.v_2

/**
 * Mode 0 saves an [Event] to the database; any other mode reports a [Throwable]
 * as an [SdkErrorEvent].
 */
class EventSaveHandler(
    val sdk: MochaEventsSdk,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects an Event; any other value fails this cast with a
                // ClassCastException.
                val event = value as Event
                SdkEnvironment.ensureReady()
                rj.l_2.a.f("Save event=${event.event} to database")
                val adapter = sdk.adapter
                // The row's timestamp is the moment of saving, not a time carried by the event.
                val timestamp = UtcTimestamp(System.currentTimeMillis())
                val map = LinkedHashMap<String, Any?>()
                val configRepository = adapter.configRepository
                when (event) {
                    is SdkErrorEvent -> {
                        val message = event.error.message
                        // A Throwable without a message is stored with an empty string rather than
                        // null.
                        map["message"] = message ?: ""
                    }
                    is SdkInstallEvent -> map["time"] = event.time.toMillisString()
                    is SdkFirstRunEvent -> map["time"] = event.time.toMillisString()
                    is SdkDatabaseUpgradeEvent -> {
                        map["utm_content"] = event.utmContent
                        map["to"] = event.to
                        val from = event.from
                        // The from key is left out of the map entirely when there is no source
                        // value.
                        if (from != null) {
                            map["from"] = from
                        }
                    }
                    is SdkAdImpressionEvent -> {
                        map["id"] = event.advertId
                        map["time"] = event.time
                    }
                    is SdkQuickLinksShownEvent, is SdkSearchPerformedEvent, is SdkResultsShownEvent -> {
                        // Falls back to the name of SearchChannel.defaultChannel when the config
                        // supplies no default channel.
                        val channel = configRepository.current().defaultChannel.invoke()
                            ?: SearchChannel.defaultChannel.name
                        map["default_channel"] = channel
                    }
                    else -> {}
                }
                val eventName = event.event
                val clientId = configRepository.current().clientId
                val status = EventStatus.PENDING
                val idStore = adapter.idStore
                val createdAt = idStore.createdAt.get()
                val sessionId: String?
                if (createdAt != null) {
                    // The stored id stays valid until the last nanosecond of the day it was created on.
                    val created = v_2.o(g_2.n(createdAt.toLong()), SdkEnvironment.zone)
                    val createdDateTime = created.a
                    // From created, the chain steps forward with w(..., 24L, ...), resets one
                    // field at a time (C(0), then the minute and second components, then D(0)) and
                    // applies u(-1L) to get endOfDay.
                    val nextDay = created.r(createdDateTime.w(createdDateTime.a, 24L, 0L, 0L, 0L))
                    val nextDayDateTime = nextDay.a
                    val hourTime = nextDayDateTime.b.C(0)
                    val atHour = nextDay.s(nextDayDateTime.y(nextDayDateTime.a, hourTime))
                    val atHourDateTime = atHour.a
                    var minuteTime = atHourDateTime.b
                    // The time is rebuilt with its second component set to 0 only when that
                    // component is not already 0; the block below repeats the pattern for the
                    // third component.
                    if (minuteTime.b.toInt() != 0) {
                        zq.a_2.MINUTE_OF_HOUR.i(0)
                        minuteTime = j_2.m(minuteTime.a.toInt(), 0, minuteTime.c.toInt(), minuteTime.d.toInt())
                    }
                    val atMinute = atHour.s(atHourDateTime.y(atHourDateTime.a, minuteTime))
                    val atMinuteDateTime = atMinute.a
                    var secondTime = atMinuteDateTime.b
                    if (secondTime.c.toInt() != 0) {
                        zq.a_2.SECOND_OF_MINUTE.i(0)
                        secondTime = j_2.m(secondTime.a.toInt(), secondTime.b.toInt(), 0, secondTime.d.toInt())
                    }
                    val atSecond = atMinute.s(atMinuteDateTime.y(atMinuteDateTime.a, secondTime))
                    val atSecondDateTime = atSecond.a
                    val nanoTime = atSecondDateTime.b.D(0)
                    val startOfDay = atSecond.s(atSecondDateTime.y(atSecondDateTime.a, nanoTime))
                    val endOfDay = startOfDay.r(startOfDay.a.u(-1L))
                    val utc = t_2.f
                    j0_2.j0(utc, "zone")
                    val clock = vq.a_2(utc)
                    // now is built with the zone from t_2.f, while created used
                    // SdkEnvironment.zone.
                    val now = v_2.o(g_2.n(System.currentTimeMillis()), clock.a)
                    val nowSeconds = now.l()
                    val endSeconds = endOfDay.l()
                    // Compares l() first and looks at a.b.d only when those are equal, so the
                    // stored id is kept while now is at or before endOfDay; if no id is stored, a
                    // new one is still issued.
                    if (nowSeconds <= endSeconds && (nowSeconds != endSeconds || now.a.b.d <= endOfDay.a.b.d)) {
                        sessionId = idStore.storedId.get() ?: idStore.renewId()
                    } else {
                        sessionId = idStore.renewId()
                    }
                } else {
                    sessionId = idStore.renewId()
                }
                val json = adapter.jsonAdapter.f(map)
                val record = EventRecord(0, eventName, timestamp, clientId, status, sessionId, json)
                val dao = sdk.proxy.database.eventsDao()
                dao.db.b()
                dao.db.c()
                // r() is reached only when the insert and the statement release finish without
                // throwing, whereas l() in the finally runs in both cases.
                try {
                    val insertAdapter = dao.insertAdapter
                    val statement = insertAdapter.c()
                    try {
                        insertAdapter.i(statement, record)
                        statement.executeInsert()
                    } finally {
                        // The statement taken from c() is handed back to h() even if binding or
                        // executing the insert throws.
                        insertAdapter.h(statement)
                    }
                    dao.db.r()
                } finally {
                    dao.db.l()
                }
            }
            else -> {
                // Any non-zero mode treats the value as a Throwable and passes it to
                // sdk.trackEvent instead of writing it here.
                val error = value as Throwable
                sdk.trackEvent(SdkErrorEvent(error))
            }
        }
    }
}
