/*
 * Shared error callback that logs each Throwable passed to it through AppLog's logger at error
 * level.
 */
package com.qualeren.sdk.events

import app.links.AppLog
import app.links.error

class ErrorLogHandler : (Throwable) -> Unit {

    companion object {
        @JvmField
        val instance = ErrorLogHandler()
    }

    override fun invoke(e: Throwable) {
        AppLog.logger.error("Error in logEventSubject", e)
    }
}
