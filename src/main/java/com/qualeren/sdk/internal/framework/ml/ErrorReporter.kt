/*
 * Sends each throwable it is invoked with to Mocha's analytics error tracking, through the shared
 * REPORTER instance.
 */
package com.qualeren.sdk.internal.framework.ml

import core.Mocha

internal class ErrorReporter : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Mocha.getAnalytics().trackError(error)
    }

    companion object {
        @JvmField
        val REPORTER = ErrorReporter()
    }
}
