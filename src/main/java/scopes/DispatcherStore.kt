/*
 * Main-thread coroutine dispatcher as a static field for Java callers.
 */
package scopes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherStore {
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main
}
