/*
 * Reports the SDK Config's advancedTracking flag, building a new Config on every call.
 */
package app.compose

import com.qualeren.sdk.MochaSdk

class AdvancedTrackingProvider : () -> Boolean {
    override fun invoke(): Boolean = MochaSdk.Config().advancedTracking

    companion object {
        @JvmField
        val INSTANCE = AdvancedTrackingProvider()
    }
}
