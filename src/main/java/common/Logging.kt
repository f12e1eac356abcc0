package common

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A logger that writes to the Android log under one tag. */
class TaggedLogger(private val tag: String) {
    fun d(message: String) {
        Log.d(tag, message)
    }

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun e(message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}

/** The activation screens' logger. */
val logger = TaggedLogger("Activation")

/** Logs an uncaught coroutine failure instead of letting it crash the app. */
fun loggingExceptionHandler(): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, error -> logger.e("coroutine failed", error) }

/** Launches [block] in this scope; a failure inside it is logged, not rethrown. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    launch(loggingExceptionHandler(), block = block)
