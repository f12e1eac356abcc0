@file:JvmName("SdkLogging")

package util

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/** The SDK's debug log (the search widget's state traces), under one tag. */
object SdkLogger {
    private const val TAG = "MochaSdk"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}

/** Logs the failure of a coroutine launched with it instead of letting it crash the keyboard. */
fun coroutineExceptionHandler(): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, error -> SdkLogger.error("coroutine failed", error) }

/** Launches [block] in this scope; a failure inside it is logged, not rethrown. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    launch(coroutineExceptionHandler(), block = block)

/** Collects this flow in [scope]; a failure while collecting is logged, not rethrown. */
fun <T> Flow<T>.launchSafelyIn(scope: CoroutineScope): Job = launchIn(scope + coroutineExceptionHandler())
