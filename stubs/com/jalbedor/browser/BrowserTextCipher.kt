// Stand-in for the browser's encrypted-text cipher (not served here): its key and scheme are not in the source, so it passes no text on.
package com.jalbedor.browser

object BrowserTextCipher {
    /** Gives no cipher text, so no typed text leaves the device through this stand-in. */
    fun encrypt(text: String): String = ""
}
