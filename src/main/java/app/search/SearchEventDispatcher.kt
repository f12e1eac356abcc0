/*
 * Routes a value by kind: kinds 1 to 5 pass text to onSearchTextChanged. Every other kind casts
 * the value to Throwable and sends it to the presenter, the emoji cache or Logger.
 */
package app.search

import app.links.Logger
import app.links.TaggedLogger
import emoji.EmojiCache

data class SearchEventDispatcher(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1, 2, 3, 4, 5 -> dispatchSearchText(value as CharSequence)
            else -> handleError(value as Throwable)
        }
    }
    private fun dispatchSearchText(it: CharSequence) {
        (receiver as SearchPanelPresenter).onSearchTextChanged(it)
    }
    private fun handleError(th: Throwable) {
        when (kind) {
            0 -> (receiver as SearchPanelPresenter).onError(th)
            // Kind 6 expects an EmojiCache receiver.
            6 -> (receiver as EmojiCache).showErrorMessage(th)
            else -> {
                // The bound logger only has to be present; reporting goes straight to Logger
                receiver as TaggedLogger
                Logger.reportThrowable(th)
            }
        }
    }
}
