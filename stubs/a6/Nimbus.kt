// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the SDK object's application context.
package a6

import android.content.Context
import app.startup.ApplicationHolder

object Nimbus {
    /** The application the SDK was started with. */
    @JvmStatic
    val applicationContext: Context
        get() = ApplicationHolder.application
}
