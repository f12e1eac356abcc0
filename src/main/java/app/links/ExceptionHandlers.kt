package app.links

import kotlinx.coroutines.CoroutineExceptionHandler
import util.coroutineExceptionHandler

/** The handler of the keyboard panels' collectors: a failure is logged, not rethrown. */
object ExceptionHandlers {
    fun create(): CoroutineExceptionHandler = coroutineExceptionHandler()
}
