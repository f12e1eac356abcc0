/*
 * Decides whether a log level passes. Kind 0 passes every level; any other kind compares against
 * LogSettings.minimumLevel, which is read on each call.
 */
package app.telemetry

import app.logging.LogSettings

class LevelFilter(private val kind: Int) : (Int) -> Boolean {
    override fun invoke(level: Int): Boolean =
        when (kind) {
            0 -> true
            else -> level >= LogSettings.minimumLevel()
        }

    companion object {
        @JvmField
        val alwaysTrue = LevelFilter(0)

        @JvmField
        val atOrAboveThreshold = LevelFilter(1)
    }
}
