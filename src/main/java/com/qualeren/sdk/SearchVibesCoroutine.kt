/*
 * Turns the callback-based vibes search into a suspend call that waits for its single result.
 */
package com.qualeren.sdk

import kotlinx.coroutines.coroutineScope
import app.links.AppLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun MochaSdkSearch.searchVibes(type: Vibe.Type, query: String) = coroutineScope {
    AppLog.logger.verbose("searchVibes: $type for $query")
    // resume may run only once; a second callback for the same search would throw
    // IllegalStateException.
    suspendCoroutine { continuation ->
        val channel = SearchChannel.vibesChannel
        search(Search(query, channel).vibes(type)) { result ->
            continuation.resume(result)
        }
    }
}
