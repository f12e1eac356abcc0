package app.logger

/** The app's log under the names the text-assist tooltip uses. */
object AppLogger {
    fun error(message: String, throwable: Throwable) = app.logging.AppLogger.e(message, throwable)
}
