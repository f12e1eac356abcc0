package app.errors

import com.qualeren.sdk.internal.framework.database.EventDao
import core.CoreHolder
import crash.CrashReporter
import crash.CrashSaveAction
import app.theme.SdkComponentProvider
import java.util.Collections
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.jvm.internal.Lambda
import plugins.PluginRegistry
import tasks.DatabaseRunnable
import app.links.AppLog
import util.reportThrowable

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
        AppLog.logger.reportThrowable(e)
        return
      }
      else -> {
        val eventContext: CrashReporter = SdkComponentProvider.instance().component.crashReporter
        val thread = Thread.currentThread()
        // Time and thread are captured here, on the failing thread, before the save is handed to
        // the database.
        val e_ = CrashSaveAction(
          eventContext, System.currentTimeMillis(), e, thread
        )
        val database: EventDao = eventContext.database
        database.execute(DatabaseRunnable(1, database, e_))
        return
      }
    }
  }

  override fun invoke(p1: Any?): Any? {
    when (index) {
      0 -> {
        val registry = PluginRegistry(0)
        CoreHolder.privateInstance
        registry.plugins = Collections.emptySet()
        return registry.plugins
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
