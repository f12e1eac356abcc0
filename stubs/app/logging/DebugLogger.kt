// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the log sink added in debug builds.
package app.logging

import android.util.Log

class DebugLogger {
    fun log(priority: Int, message: String) {
        Log.println(priority, "Ads", message)
    }
}
