/*
 * Writes the vibes campaign's rows from the server diff, given as raw JSON maps, into vibes and
 * vibes_categories. Removal by uid and full clearing run as SQL delete statements, both kinds of
 * row write share write, and every change goes through inTransaction, so a throw midway rolls back
 * the whole step.
 */
package com.qualeren.sdk.sync

import androidx.room.util.StringUtil
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.data.PreferenceKey
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.VibeCategoryEntity
import com.qualeren.sdk.internal.framework.database.VibeEntity
import java.util.Locale

/**
 * Syncs the vibes table (sticker packs and wallpapers) and the category each vibe is filed under
 * (vibes_categories), which the vibes DAO joins.
 */
internal class VibesSync(
    campaignId: PreferenceKey,
    force: Boolean,
    cancelSignal: () -> Boolean,
) : AbstractSyncTask<Map<*, *>>(campaignId, Map::class.java, force, cancelSignal) {

    override fun deleteCampaignRows(db: Database) {
        inTransaction(db) {
            // Both tables are cleared in one transaction, so a failure leaves neither of them half
            // emptied.
            db.compileStatement("DELETE FROM vibes_categories").use { it.executeUpdateDelete() }
            db.compileStatement("DELETE FROM vibes").use { it.executeUpdateDelete() }
        }
    }

    /** Removes the vibes whose uid appears in [uids], with their categories. */
    override fun insertRows(db: Database, uids: List<String?>) {
        val placeholders = StringBuilder()
        // One "?" per uid is reused by both statements; three uids give "?,?,?", bound at
        // positions 1 to 3.
        StringUtil.appendPlaceholders(placeholders, uids.size)
        val categories = db.compileStatement(
            "DELETE FROM vibes_categories WHERE rowid IN (SELECT rowid FROM vibes WHERE uid IN ($placeholders))"
        )
        val vibes = db.compileStatement("DELETE FROM vibes WHERE uid IN ($placeholders)")
        try {
            uids.forEachIndexed { i, uid ->
                for (statement in listOf(categories, vibes)) {
                    // A null uid is bound as SQL NULL, which IN never matches, so it removes
                    // nothing.
                    if (uid == null) statement.bindNull(i + 1) else statement.bindString(i + 1, uid)
                }
            }
            inTransaction(db) {
                categories.executeUpdateDelete()
                vibes.executeUpdateDelete()
            }
        } finally {
            categories.close()
            vibes.close()
        }
    }

    /**
     * Replacing and applying a diff's rows take the same path through write.
     */
    override fun replaceRows(db: Database, rows: List<Map<*, *>>) = write(db, rows)

    override fun applyRows(db: Database, rows: List<Map<*, *>>) = write(db, rows)

    /**
     * Converts every row before the transaction opens (a row without uid writes nothing), then
     * writes the vibes and files each under its category by the rowid it got.
     */
    private fun write(db: Database, rows: List<Map<*, *>>) {
        val json = moshi.adapter(Any::class.java)
        // A type name is upper-cased and then matched against Vibe.Type's names, and one with no
        // match is stored as null; a missing created_at or mocha_rank becomes 0.
        val entities = rows.map { row ->
            val type = (row["type"] as? String)?.let { name ->
                Vibe.Type.values().firstOrNull { it.name == name.uppercase(Locale.ROOT) }?.name
            }
            VibeEntity(
                0,
                row["uid"] as? String ?: throw MochaSdkException("ApiVibe Missing: uid"),
                type,
                (row["created_at"] as? Number)?.toLong() ?: 0L,
                row["name"] as? String,
                row["thumbnail"] as? String,
                (row["mocha_rank"] as? Number)?.toInt() ?: 0,
                row["featured"] as? Boolean,
                row["creatives"]?.let { json.toJson(it) },
                (row["keywords"] as? List<*>)?.joinToString(","),
            )
        }
        val dao = db.vibeDao()
        inTransaction(db) {
            @Suppress("UNCHECKED_CAST")
            val rowids = dao.insertVibes.insertAndReturnIdsList(entities) as List<Long>
            // rowids[i] is the rowid given to rows[i], since entities keeps the order of rows; a
            // row without a category string gets no category row.
            val categories = rows.mapIndexedNotNull { i, row ->
                (row["category"] as? String)?.let { VibeCategoryEntity(it, rowids[i].toInt()) }
            }
            dao.insertCategories.insert(categories)
        }
    }

    private fun inTransaction(db: Database, block: () -> Unit) {
        // Room checks that no coroutine transaction is open; endTransaction without
        // setTransactionSuccessful rolls back, so a throw from block undoes all of its writes.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
