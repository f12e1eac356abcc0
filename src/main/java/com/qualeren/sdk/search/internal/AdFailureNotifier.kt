/*
 * Logs a verbose message, then suspends while emitting true on the holder's nimbusFailed flow.
 */
package com.qualeren.sdk.search.internal

import app.links.AppLog

internal suspend fun SearchStateHolder.notifyNimbusAdFailed() {
    AppLog.verbose("onNimbusAdFailed")
    nimbusFailed.emit(true)
}
