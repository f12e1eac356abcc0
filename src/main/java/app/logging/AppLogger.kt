package app.logging

import logging.logger

/** The app's shared logger under the name the chat view model uses. */
object AppLogger {
    fun d(message: String) = logger.debug(message)

    fun info(message: String) = logger.info(message)

    fun warning(message: String, throwable: Throwable) = logger.warning("$message: $throwable")

    fun error(message: String, throwable: Throwable) = logger.error(message, throwable)

    fun e(message: String, throwable: Throwable) = logger.error(message, throwable)
}
