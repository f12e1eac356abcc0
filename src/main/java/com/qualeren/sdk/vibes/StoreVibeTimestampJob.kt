/*
 * Records the current wall-clock time, in milliseconds, for one vibe key. It inserts a
 * TimestampedVibe through the timestamp DAO, and the true flag passed to CoroutinesRoom.execute
 * runs the insert inside a Room transaction.
 */
package com.qualeren.sdk.vibes

import androidx.room.CoroutinesRoom
import callables.InsertCallable
import com.qualeren.sdk.internal.framework.database.TimestampedVibe

internal class StoreVibeTimestampJob(
    private val manager: VibesRepository,
    private val key: String,
) {

    suspend operator fun invoke() {
        val dao = manager.proxy.get()
            .timestampDao()
        val entity = TimestampedVibe(
            key = key,
            timestamp = System.currentTimeMillis()
        )
        CoroutinesRoom.execute(dao.db, true, InsertCallable(7, dao, entity))
    }
}
