/*
 * Writes the keyboard_themes rows of a campaign sync into the database through the keyboard theme
 * DAO. Each diff row arrives as a plain map and is turned into a DAO row before any write.
 * Replacing and applying rows differ only in insert versus upsert, and every write runs inside its
 * own transaction.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.KeyboardThemeDao

/**
 * Syncs the keyboard_themes table: each row of the diff is kept by its columns as KeyboardTheme
 * names them (the urls object as JSON), for KeyboardThemesLoader.
 */
internal class KeyboardThemesSync(
    campaignId: PreferenceKey,
    force: Boolean,
    cancelSignal: () -> Boolean,
) : AbstractSyncTask<Map<*, *>>(campaignId, Map::class.java, force, cancelSignal) {

    override fun deleteCampaignRows(db: Database) {
        val writer = db.keyboardThemeDao()
        // The pooled statement is released in the outer finally, so it goes back to the pool even
        // when the transaction throws.
        val statement = writer.statementPool.acquire()
        try {
            writer.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Only reached when the update did not throw; otherwise endTransaction closes the
                // transaction without marking it successful.
                writer.database.setTransactionSuccessful()
            } finally {
                writer.database.endTransaction()
            }
        } finally {
            writer.statementPool.release(statement)
        }
    }

    override fun insertRows(db: Database, uids: List<String?>) {
        db.keyboardThemeDao().deleteByUids(uids)
    }

    override fun replaceRows(db: Database, rows: List<Map<*, *>>) = write(db, rows, upsert = false)

    override fun applyRows(db: Database, rows: List<Map<*, *>>) = write(db, rows, upsert = true)

    /** Converts every row before the transaction opens, so a row without uid writes nothing. */
    private fun write(db: Database, rows: List<Map<*, *>>, upsert: Boolean) {
        // One adapter for any value re-serializes the nested urls object to JSON text for its
        // column.
        val json = moshi.adapter(Any::class.java)
        // A missing or non-string uid throws here, before the transaction begins; other absent or
        // mistyped fields become null, and a numeric or string version becomes text.
        val themes = rows.map { row ->
            KeyboardThemeDao.Row(
                row["uid"] as? String ?: throw MochaSdkException("Keyboard theme Missing: uid"),
                row["id"] as? String,
                row["name"] as? String,
                row["version"]?.toString(),
                (row["sort_order"] as? Number)?.toLong(),
                (row["created_at"] as? Number)?.toLong(),
                row["checksum"] as? String,
                row["urls"]?.let { json.toJson(it) },
            )
        }
        val writer = db.keyboardThemeDao()
        writer.database.assertOpen()
        writer.database.beginTransaction()
        try {
            // replaceRows passes upsert false and takes the plain insert; applyRows passes true
            // and takes the upsert.
            if (upsert) writer.upsertAdapter.upsert(themes) else writer.insertAdapter.insert(themes)
            writer.database.setTransactionSuccessful()
        } finally {
            writer.database.endTransaction()
        }
    }
}
