package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A named search channel. The client config may give each channel its own search settings
 * (looked up by [name]); the default channel can be redirected to another channel's settings.
 */
@Keep
data class SearchChannel(val name: String) {
    companion object {
        /** The keyboard's own search box. */
        @JvmField
        val defaultChannel = SearchChannel("default")

        /** Searches of the vibes panels (GIFs, stickers, wallpapers). */
        @JvmField
        val vibesChannel = SearchChannel("vibes")

        /** Product searches of the shop SDK. */
        @JvmField
        val shopSdkChannel = SearchChannel("shop_sdk")
    }
}
