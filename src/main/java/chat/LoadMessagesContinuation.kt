/*
 * Wraps refresh in runSuspendCatching, so callers receive its outcome as a result value.
 */
package chat

import results.runSuspendCatching

suspend fun ChatRepository2.loadMessages() =
    runSuspendCatching {
        refresh()
    }
