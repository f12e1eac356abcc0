/*
 * Gives access to the vibes of mocha.db through two insertion adapters of one class, told apart by
 * their second argument. It also offers a suspend query that reads vibes by type and category
 * through Room's coroutine executor.
 */
package com.qualeren.sdk.internal.framework.database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** The vibes DAO of mocha.db: `vibes` and their `vibes_categories`. */
class VibeDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val db: RoomDatabase = database

    @JvmField
    val insertVibes = VibeEntityInsertionAdapter(database, 0)

    @JvmField
    val insertCategories = VibeEntityInsertionAdapter(database, 1)

    /** The vibes of [type] filed under [category]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun findVibes(type: String, category: String): List<VibeEntity> {
        // A vibe is joined to its category rows by equal rowid, so each category row sharing a
        // vibe's rowid is one match.
        val query = RoomSQLiteQuery.acquire(
            "SELECT vibes.* FROM vibes JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid " +
                "WHERE vibes.type == ? AND vibes_categories.category == ?",
            2
        )
        query.bindString(1, type)
        query.bindString(2, category)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), QueryCallable(this, query, 3)) as List<VibeEntity>
    }
}
