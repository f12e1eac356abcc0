/*
 * The constructor is internal, so outside callers get banners only through init.
 */
package com.qualeren.sdk

/** The SDK's banners (MochaSdk.Banners()). */
class MochaSdkBanners internal constructor() {
    companion object {
        @JvmStatic
        fun init(): MochaSdkBanners = MochaSdkBanners()
    }
}
