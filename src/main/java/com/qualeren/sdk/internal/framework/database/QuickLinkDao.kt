package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/**
 * A row of `quicklinks`, as the quick-links sync stores it: [weight] is the link's score, [keywords]
 * its serialised keyword list. No synced field carries a subtitle, so [subtitle] stays null.
 */
class QuickLinkEntity(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val link: String?,
    @JvmField val keywords: String?,
    @JvmField val weight: Double?,
    @JvmField val icon: String?,
    @JvmField val category: String?,
) {
    @JvmField
    val subtitle: String? = null
}

/** A quick link with its counts from `analytics`, or null counts when it was never shown. */
class QuickLinkWithImpressions(@JvmField val quickLink: QuickLinkEntity, @JvmField val impressions: ImpressionEntity?)

/** The quick links of mocha.db. */
class QuickLinkDao(@JvmField val database: RoomDatabase) {

    fun deleteAll() {
        database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM quicklinks") }
    }

    fun insertAll(links: List<QuickLinkEntity>) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (link in links) {
                db.execSQL(
                    "INSERT OR REPLACE INTO quicklinks (uid, title, url, keywords, score, icon_url, category) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any?>(link.id, link.title, link.link, link.keywords, link.weight, link.icon, link.category),
                )
            }
        }
    }

    fun getAllWithImpressions(): List<QuickLinkWithImpressions> =
        database.query(
            "SELECT q.uid, q.title, q.url, q.keywords, q.score, q.icon_url, q.category, a.uid, a.click_count, a.impression_count " +
                "FROM quicklinks AS q LEFT JOIN analytics AS a ON a.uid = q.uid",
            null,
        ).use { cursor ->
            val rows = ArrayList<QuickLinkWithImpressions>(cursor.count)
            while (cursor.moveToNext()) {
                val link = QuickLinkEntity(
                    cursor.getString(0), cursor.getStringOrNull(1), cursor.getStringOrNull(2), cursor.getStringOrNull(3),
                    cursor.getDoubleOrNull(4), cursor.getStringOrNull(5), cursor.getStringOrNull(6),
                )
                val impressions = if (cursor.isNull(7)) null else ImpressionEntity(cursor.getString(7), cursor.getInt(8), cursor.getInt(9))
                rows.add(QuickLinkWithImpressions(link, impressions))
            }
            rows
        }
}
