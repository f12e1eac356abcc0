/*
 * Tracks the text being typed and, when a message is sent, hands it once to the shop SDK so it can
 * fetch recommendations.
 */
package com.qualeren.sdk.shop

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdk
import logging.logger

@Keep
class ShopRecommendationsHelper {
    var typedText: CharSequence? = null
        set(value) { field = value }
    private var lastSentMessage: CharSequence? = null

    fun messageSent() {
        val typedText = typedText
        // Skips null or empty text and text equal to the last one sent. For example, typing "hi",
        // sending, then typing "hi" again and sending triggers only one update.
        if (typedText.isNullOrEmpty() || lastSentMessage == this.typedText) return
        logger.verbose("Send sentence=${this.typedText}")
        MochaSdk.shop.update(typedText.toString())
        lastSentMessage = this.typedText
        // Cleared so that a later messageSent with no new typing does nothing.
        this.typedText = null
    }
}
