package logging

/** The ML SDK's log: its calls carry no message, so there is nothing to write. */
object Logger {
    fun debug() {}

    fun error() {}
}
