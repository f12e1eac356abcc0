package com.qualeren.sdk.events

class ErrorLogHandler : (Throwable) -> Unit {

    companion object {
        @JvmField
        val instance = ErrorLogHandler()
    }

    /**
     * Failures are only logged here and never rethrown.
     */
    override fun invoke(e: Throwable) {
        rj.l_2.a.c("Error in logEventSubject", e)
    }
}
