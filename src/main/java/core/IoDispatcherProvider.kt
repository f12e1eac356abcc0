package core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Makes the dispatcher that the keyboard SDK runs its IO work on. */
object IoDispatcherProvider {
    @JvmField
    val ioDispatcherFactory: () -> CoroutineDispatcher = { Dispatchers.IO }
}
