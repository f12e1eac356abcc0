/*
 * Reads and writes per-item click and impression counts in the `analytics` table through raw SQL
 * on a RoomDatabase. Every write goes through write, which runs its single statement inside
 * runInTransaction on the writable database. Reads map cursor columns by position into
 * EventEntity.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/** The impression and click counts of the SDK's items (quick links, products, adverts), table `analytics`. */
class EventDao(@JvmField val database: RoomDatabase) {

    fun findByKey(uid: String): List<EventEntity> =
        database.query("SELECT uid, type, click_count, impression_count FROM analytics WHERE uid = ?", arrayOf<Any?>(uid)).use { cursor ->
            val rows = ArrayList<EventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns are read by position in SELECT order. Only type may be NULL; both counts
                // are read as Int.
                rows.add(EventEntity(cursor.getString(0), cursor.getStringOrNull(1), cursor.getInt(2), cursor.getInt(3)))
            }
            rows
        }

    fun insert(event: EventEntity) = write(
        "INSERT OR REPLACE INTO analytics (uid, type, click_count, impression_count) VALUES (?, ?, ?, ?)",
        event.uid, event.type, event.clickCount, event.impressionCount,
    )

    /**
     * Sets the count rather than adding to it, so the caller supplies the new total. A uid with no
     * row changes nothing, so insert must come first.
     */
    fun updateClick(update: EventClickUpdate) =
        write("UPDATE analytics SET click_count = ? WHERE uid = ?", update.clickCount, update.uid)

    fun updateImpression(update: EventImpressionUpdate) =
        write("UPDATE analytics SET impression_count = ? WHERE uid = ?", update.impressionCount, update.uid)

    private fun write(sql: String, vararg args: Any?) {
        database.runInTransaction { database.openHelper.writableDatabase.execSQL(sql, args) }
    }
}

internal fun android.database.Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

internal fun android.database.Cursor.getDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)
