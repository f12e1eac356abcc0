package mivilor

import emoji.EmojiCache

/**
 * The social hub's one-argument callbacks in one class, chosen by kind: 0 a network state for the
 * presenter, 1 an error for the error presenter (an EmojiCache), 2 the filter tapped in the filter
 * row, 3 and 4 an event of the Twitch or YouTube player.
 */
class EventReference(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as MiviLorPresenter).onNetworkState(value)
            1 -> (target as EmojiCache).showErrorMessage(value as Throwable)
            2 -> (target as MiviLorPresenter).onFilterSelected(value as FilterViewItem)
            else -> (target as MiviLorPresenter).onVideoEvent(value)
        }
    }
}
