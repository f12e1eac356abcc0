package app.theme2

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * The context added to the repository's Rx builders: a failure that the subscriber can no longer
 * receive (it disposed first) is logged instead of reaching the thread's uncaught handler.
 */
internal fun rxCoroutineContext(): CoroutineContext =
    CoroutineExceptionHandler { _, error -> Log.w("ThemeRepository", "Theme work failed after disposal", error) }
