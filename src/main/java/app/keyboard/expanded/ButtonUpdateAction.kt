package app.keyboard.expanded

internal class ButtonUpdateAction(
    private val receiver: ExpandedButtonsPresenter,
    private val kind: Int,
) : () -> Unit {

    /**
     * Every kind calls the same refresh, so kind does not change behaviour or equality.
     */
    override fun invoke() =
        when (kind) {
            0 -> ExpandedButtonsPresenter.refreshAdapter(receiver)
            1 -> ExpandedButtonsPresenter.refreshAdapter(receiver)
            2 -> ExpandedButtonsPresenter.refreshAdapter(receiver)
            else -> ExpandedButtonsPresenter.refreshAdapter(receiver)
        }

    // Every kind runs the same update on the same presenter, so a new instance matches a registered one when removed.
    override fun equals(other: Any?): Boolean =
        other is ButtonUpdateAction && other.receiver == receiver

    /**
     * Hashes by receiver only, consistent with equals, so hash-based collections match instances
     * of any kind.
     */
    override fun hashCode(): Int = receiver.hashCode()
}
