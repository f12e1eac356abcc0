package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    /** Work off the main thread (disk, preferences). */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
