/*
 * Builds the list of vibe packs for one vibe type from the local Room database. A first grouped
 * query maps each category to its earliest and latest creation time. A second query fetches the
 * featured vibes whose category ends with '!', grouped by category and converted to Vibe with the
 * repository's Moshi. Each category from the first query becomes a Pack, and packs whose key ends
 * with '!' are sorted to the front.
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

internal class FetchAllVibePacksJob(
    private val repository: VibesRepository,
    private val type: Vibe.Type,
) : suspend (CoroutineScope) -> List<Pack> {

    /**
     * The casts below only tell the compiler the expected map shapes, and type erasure means
     * nothing checks the entries until they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<Pack> {
        val dao = repository.proxy.get()
            .vibeDao()
        val typeName = type.toString()

        // Creation time range of every category of this type
        val rangeQuery = RoomSQLiteQuery.acquire(
            "\n        SELECT\n            c.category AS category,\n            MIN(v.created_at) AS created_at,\n            MAX(v.created_at) AS updated_at,\n\t\t\tv.type AS type\n        FROM\n            vibes_categories AS c,\n            vibes AS v\n        JOIN vibes ON v.rowid = c.rowid\n        WHERE v.type == ?\n        GROUP BY category\n        ",
            1
        )
        // Binds the type name to the only '?' placeholder, and placeholder indexes start at 1.
        rangeQuery.bindString(1, typeName)
        // The false argument runs the query without a transaction, and the fresh
        // CancellationSignal lets Room cancel the query if the coroutine is cancelled.
        val rowids = CoroutinesRoom.execute(
            dao.db,
            false,
            CancellationSignal(),
            QueryCallable(dao, rangeQuery, 0)
        ) as Map<String, RowidRange>

        // Featured vibes of the categories that end with '!'
        val seededQuery = RoomSQLiteQuery.acquire(
            "\n        SELECT\n            *\n        FROM\n            vibes\n        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n        WHERE vibes.type == ? AND category LIKE '%!' AND vibes.featured > 0\n        ",
            1
        )
        seededQuery.bindString(1, typeName)
        val seededVibes = (
            CoroutinesRoom.execute(
                dao.db,
                false,
                CancellationSignal(),
                QueryCallable(dao, seededQuery, 2)
            ) as Map<String, List<VibeEntity>>
            )
            .mapValues { entry ->
                entry.value.map { entity ->
                    entity.toVibe(
                        moshi = repository.moshi
                    )
                }
            }

        // The image is the URL of the first featured_image creative of the category's first
        // featured vibe, or null if there is none. The last argument cuts the key at its first '#'
        // and then drops trailing '!' characters, so "retro!#2" gives "retro!" and then "retro".
        // sortedByDescending on a Boolean puts true first and is stable, so '!' packs lead and the
        // rest keep map order.
        return rowids.map { entry ->
            Pack(
                entry.key,
                entry.value.createdAt,
                entry.value.updatedAt,
                seededVibes[entry.key]
                    ?.firstOrNull()
                    ?.creatives
                    ?.firstOrNull { creative -> creative.type == "featured_image" }
                    ?.url,
                entry.key
                    .substringBefore(delimiter = '#')
                    .dropLastWhile { char -> char == '!' }
            )
        }.sortedByDescending { pack ->
            pack.id.endsWith(
                suffix = "!"
            )
        }
    }
}
