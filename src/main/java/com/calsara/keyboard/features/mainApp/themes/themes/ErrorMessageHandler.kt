/*
 * Function object that passes each Throwable it is invoked with to the receiver's
 * showErrorMessage.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import emoji.EmojiCache

internal class ErrorMessageHandler(
    private val kind : Int,
    private val receiver: EmojiCache
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        receiver.showErrorMessage(t)
    }
}
