package app.links

/** A warning with its cause: the message, then the throwable's text, at warning level. */
fun Logger.warn(message: String, throwable: Throwable) {
    warning("$message: $throwable")
}

/** A warning without a cause. */
fun Logger.warn(message: String) {
    warning(message)
}

/** An error without a throwable: there is nothing to report, so it is logged at warning level. */
fun Logger.error(message: String) {
    warning(message)
}
