package mivilor

/**
 * The presenter's two-argument callbacks in one class, chosen by kind. Kinds 0 and 1 are the key
 * callback the keyboard calls with (keyCode, repeatCount): show() adds kind 0 and hide() removes
 * it with kind 1, so the two are equal. Kinds 2, 3 and 4 are a row's tap, share button and play
 * button, called by MiviLorAdapter with (item, index).
 */
class ItemActionReference(
    private val presenter: MiviLorPresenter,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    private val action get() = if (kind <= 1) 0 else kind

    override fun invoke(first: Any?, second: Any?): Any? = when (action) {
        0 -> MiviLorPresenter.onKeyPressed(presenter, first as Int)
        2 -> presenter.onItemClick(first as MiviLorItem)
        3 -> presenter.onShareClick(first as MiviLorItem)
        else -> presenter.onPlayClick(first as MiviLorItem)
    }

    override fun equals(other: Any?): Boolean =
        other is ItemActionReference && other.presenter === presenter && other.action == action

    override fun hashCode(): Int = System.identityHashCode(presenter) * 31 + action
}
