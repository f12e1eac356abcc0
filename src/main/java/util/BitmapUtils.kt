package util

import android.content.Context
import app.theme.BrowserComponentImpl
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig

/**
 * Static holder shared by the keyboard features: the in-keyboard browser's component, and the
 * start of the Mocha SDK for the keyboard.
 */
object BitmapUtils {

    /** The in-keyboard browser's component; set once the keyboard's components exist. */
    @JvmField
    var browserComponent: BrowserComponentImpl? = null

    /** Starts the Mocha SDK; returns its start status. */
    @JvmStatic
    fun initialize(context: Context, config: MochaSdkConfig): Int = MochaSdk.start(context, config)
}
