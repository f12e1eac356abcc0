/*
 * Shared suppliers of system facts, each recomputed on every invoke: current epoch milliseconds, a
 * new upper-case random UUID, today's date as yyyy-MM-dd, and the OS release string.
 */
package app.keyboard.session

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal fun interface SystemInfoSupplier : () -> Any {
    companion object {
        val TIMESTAMP = SystemInfoSupplier { System.currentTimeMillis() }
        val UUID_VALUE = SystemInfoSupplier { UUID.randomUUID().toString().uppercase(Locale.ROOT) }
        val DATE_STAMP = SystemInfoSupplier {
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Uses UTC, so the date does not shift with the device's time zone.
            fmt.timeZone = TimeZone.getTimeZone("UTC")
            fmt.format(Date())
        }
        val RELEASE = SystemInfoSupplier { Build.VERSION.RELEASE }
    }
}
