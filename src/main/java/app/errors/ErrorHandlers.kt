package app.errors

import com.qualeren.sdk.MochaSdk
import java.util.Collections
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Lambda
import app.links.Logger

/**
 * One class serves three handlers chosen by index: 0 returns an empty plugin set, 1 logs the
 * throwable, and any other index saves a crash record.
 */
class ErrorHandlers(val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
  companion object {
    @JvmField
    val emptyPlugins = ErrorHandlers(0)

    @JvmField
    val logError = ErrorHandlers(1)

    @JvmField
    val storeCrash = ErrorHandlers(2)

    /** AppLog's throwable handler: every throwable the loggers report is stored as a crash record. */
    @JvmField
    val logSink = storeCrash

    /** RxJava's global error handler: an error no subscriber took is logged. */
    @JvmField
    val rxErrorHandler = ActionConsumer(0, logError)

    /** Logs the failures of the coroutines launched with it. */
    @JvmStatic
    fun exceptionHandler(): CoroutineExceptionHandler =
      CoroutineExceptionHandler { _, throwable -> logError.invoke(throwable) }
  }

  fun invoke(e: Throwable) {
    when (index) {
      1 -> {
        Logger.reportThrowable(e)
        return
      }
      else -> {
        // Saved as an SDK error event in the events database, on the failing thread. Before the
        // SDK has started there is no database to keep it in.
        runCatching { MochaSdk.Events() }.getOrNull()?.trackError(e)
        return
      }
    }
  }

  override fun invoke(p1: Any?): Any? {
    when (index) {
      0 -> {
        return Collections.emptySet<Any>()
      }
      1 -> {
        // Indexes 1 and 2 require a Throwable; any other argument fails this cast.
        invoke(p1 as Throwable)
        return Unit
      }
      else -> {
        invoke(p1 as Throwable)
        return Unit
      }
    }
  }
}
