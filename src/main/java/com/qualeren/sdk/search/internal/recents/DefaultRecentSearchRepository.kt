package com.qualeren.sdk.search.internal.recents

import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.data.StringPreference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.links.AppLog
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

/**
 * Keeps recent searches as a serialized list in preferences and publishes every change.
 */
class DefaultRecentSearchRepository(
    clientStorage: Moshi,
    clientPreferences: ClientPreferences,
    dispatcher: CoroutineDispatcher,
) : RecentsContract {

    val storage: Moshi = clientStorage
    val limitProvider: () -> Int = RecentsLimitProvider::invoke
    val scope: CoroutineDispatcher = dispatcher

    val cache: StringPreference by lazy {
        StringPreference(clientPreferences.preferences, RECENT_SEARCHES_KEY)
    }

    /**
     * Replay of one hands new collectors the latest list; when the buffer is full the oldest list
     * is dropped rather than emit suspending.
     */
    val updates: MutableSharedFlow<List<String>> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val serializer: JsonAdapter<List<String>> by lazy {
        storage.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    }

    suspend fun logRecents() {
        AppLog.debug("<-- recents -->")
        val recents = getRecents()
        for (recent in recents) {
            AppLog.debug(recent)
        }
        AppLog.debug("<!-- recents -->")
    }

    override suspend fun addRecent(search: String) {
        return withContext(scope) {
            // Removing the lowercased search before putting it at the front moves a repeat to the
            // top instead of duplicating it: with [shoes, bags], adding Bags gives [bags, shoes].
            val list = getRecents().toMutableList()

            // Remove case-insensitive
            list.remove(search.lowercase())
            // Add to the beginning of the list
            list.add(0, search.lowercase())
            // Limit the number of recents
            val limited = list.take(limitProvider.invoke())
            // Convert the list to a string
            val update = serializer.toJson(limited)

            // The cache is written before emitting, so a collector that calls getRecents on an
            // update reads the new list.
            cache.setValue(update)
            updates.emit(limited)
            logRecents()
        }
    }
    override suspend fun getRecents(): List<String> {
        return withContext(scope) {
            val json = cache.getValue() ?: ""

            // Empty state
            if (json.isEmpty()) {
                return@withContext emptyList()
            }

            // Falls back to an empty list if the stored recents can't be loaded
            runCatching { serializer.fromJson(json) ?: emptyList() }
                .getOrDefault(emptyList())
        }

    }

    private companion object {
        /** The preference that holds the recent searches as a JSON list. */
        const val RECENT_SEARCHES_KEY = "recent_searches"
    }
}
