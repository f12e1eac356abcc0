/*
 * Builds a single Pack for one vibe type and category key, or returns null when the DAO finds no
 * vibes for that key. It converts the matching vibes with the repository's Moshi, then runs a
 * grouped query for the category's earliest and latest creation time. The image and the last
 * argument are derived the same way as in FetchAllVibePacksJob.
 */
package com.qualeren.sdk.vibes

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.database.QueryCallable
import com.qualeren.sdk.internal.framework.database.RowidRange
import com.qualeren.sdk.internal.framework.database.VibeEntity
import kotlinx.coroutines.CoroutineScope

internal class FetchVibePackJob(
    private val type: Vibe.Type,
    private val repository: VibesRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Pack? {

    override suspend fun invoke(scope: CoroutineScope): Pack? {
        val dao = repository.proxy.get()
            .vibeDao()
        val typeName = type.toString()
        // On an empty list this returns null early, which skips both the Moshi conversion and the
        // range query.
        val vibes = dao
            .findVibes(
                type = typeName,
                category = key
            )
            .takeIf(List<VibeEntity>::isNotEmpty)
            ?: return null

        val vibesList = vibes.map { entity ->
            entity.toVibe(
                moshi = repository.moshi
            )
        }

        // Creation time range of the single category that matches type and key
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT\n            c.category AS category,\n            MIN(v.created_at) AS created_at,\n            MAX(v.created_at) AS updated_at,\n            v.type AS type\n        FROM\n            vibes_categories AS c,\n            vibes AS v\n        JOIN vibes ON v.rowid = c.rowid\n        WHERE v.type == ? AND c.category == ?\n        GROUP BY category\n        LIMIT 1\n        ",
            2
        )
        // Bind order follows the placeholders: the type fills the first '?' and the key fills the
        // second.
        query.bindString(1, typeName)
        query.bindString(2, key)
        // The result is cast to one RowidRange rather than a map, and LIMIT 1 keeps the query to a
        // single group.
        val rowids = CoroutinesRoom.execute(
            dao.db,
            false,
            CancellationSignal(),
            QueryCallable(dao, query, 1)
        ) as RowidRange

        // For example, a key of "summer!" gives "summer" as the last argument, while the key
        // itself is passed unchanged as the first.
        return Pack(
            key,
            rowids.createdAt,
            rowids.updatedAt,
            vibesList.firstOrNull()
                ?.creatives
                ?.firstOrNull { creative -> creative.type == "featured_image" }
                ?.url,
            key
                .substringBefore(delimiter = '#')
                .dropLastWhile { char -> char == '!' }
        )
    }
}
