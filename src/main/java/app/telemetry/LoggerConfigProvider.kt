/*
 * Creates a new LoggerConfig on each call. Bridge type 0 filters by the LogSettings threshold, and
 * any other type lets every level through. A null result means that bridge has no config.
 */
package app.telemetry

import app.logging.BuildConfig

class LoggerConfigProvider(private val bridgeType: Int) : () -> LoggerConfig? {
    override fun invoke(): LoggerConfig? =
        when (bridgeType) {
            0 -> LoggerConfig("Datadog", LevelFilter.atOrAboveThreshold)
            // The logcat bridge only exists when the build enables it.
            else -> if (BuildConfig.LOGCAT_ENABLED) LoggerConfig("DD_LOG", LevelFilter.alwaysTrue) else null
        }

    companion object {
        @JvmField
        val datadogProvider = LoggerConfigProvider(0)

        @JvmField
        val logcatProvider = LoggerConfigProvider(1)
    }
}
