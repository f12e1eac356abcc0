/*
 * Forwards each Throwable it receives to the emoji cache's showErrorMessage.
 */
package app.themes2

import emoji.EmojiCache

class ShowErrorFunction(private val receiver: EmojiCache) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        receiver.showErrorMessage(it)
    }
}
