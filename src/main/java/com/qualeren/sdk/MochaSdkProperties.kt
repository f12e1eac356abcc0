package com.qualeren.sdk

import com.bumptech.glide.c_2
import com.qualeren.sdk.internal.framework.data.ConfigRepository

/** The SDK settings that come from the client config (MochaSdk.Config()). */
class MochaSdkProperties internal constructor(private val clientConfigLoader: ConfigRepository) {

    /** The web search URL format for the keyboard's browser; the channel override wins over the base. */
    val ikbSearchUrlFormat: String?
        get() = clientConfigLoader.requireClientConfig().let {
            it.overrideSearchConfig?.searchUrlFormat ?: it.baseSearchConfig?.searchUrlFormat
        }

    /** Whether the client config enables event tracking beyond the basics. */
    val advancedTracking: Boolean
        get() = clientConfigLoader.requireClientConfig().eventsConfig?.enabled == true

    companion object {
        @JvmStatic
        fun init(): MochaSdkProperties = MochaSdkProperties(c_2.q0().clientConfigLoader())
    }
}
