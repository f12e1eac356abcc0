/*
 * Acts as a String-returning function that gives the default locale's country code for mode 0 and
 * its language code otherwise.
 */
package com.qualeren.sdk.gifs.internal

import java.util.Locale

internal class LocaleInfoProvider(private val mode: Int) : () -> String {
    override fun invoke(): String {
        // The default locale is read on every call rather than once, so a change to it takes
        // effect on the next invocation.
        return when (mode) {
            0 -> Locale.getDefault().country
            else -> Locale.getDefault().language
        }
    }

    companion object {
        @JvmField val COUNTRY = LocaleInfoProvider(mode = 0)
        @JvmField val LANGUAGE = LocaleInfoProvider(mode = 1)
    }
}
