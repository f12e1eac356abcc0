package com.qualeren.sdk.vibes

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.database.QueryCallable
import com.qualeren.sdk.internal.framework.database.VibeEntity
import kotlinx.coroutines.withContext

/**
 * The vibes of [type] filed under [category] (a pack's id), or every vibe of [type] when
 * [category] is null: what the vibe panels, the sticker packs and the wallpapers list. (The Java
 * member fetchVibesByName answers a category's Pack.)
 */
@Suppress("UNCHECKED_CAST")
suspend fun VibesRepository.fetchVibeList(type: Vibe.Type, category: String?): List<Vibe> =
    withContext(ioDispatcher) {
        val dao = proxy.get().vibeDao()
        val entities = if (category != null) {
            dao.findVibes(type.toString(), category)
        } else {
            val query = RoomSQLiteQuery.acquire("SELECT vibes.* FROM vibes WHERE vibes.type == ?", 1)
            query.bindString(1, type.toString())
            CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 3)) as List<VibeEntity>
        }
        entities.map { it.toVibe(moshi) }
    }
