package com.qualeren.sdk.search.internal.recents

import java.util.Locale

/**
 * Removes the lowercased query from the stored recent searches,
 * saves the remaining list and publishes it.
 *
 */

suspend fun DefaultRecentSearchRepository.removeRecent(query: String) {
    val list = this.getRecents().toMutableList()
    // Only an exact lowercased match is removed; a missing query still rewrites and republishes
    // the unchanged list.
    list.remove(query.lowercase(Locale.ROOT))
    val update = serializer.toJson(list)
    cache.setValue(update)
    updates.emit(list)
    logRecents()
}
