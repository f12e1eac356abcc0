/*
 * Function that hands each Throwable to the wrapped EmojiCache's showErrorMessage.
 */
package app.factory

import emoji.EmojiCache

class ShowErrorFunction(private val receiver: EmojiCache) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.showErrorMessage(p1)
    }
}
