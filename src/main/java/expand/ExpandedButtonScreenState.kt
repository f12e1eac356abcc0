package expand

/**
 * Whether the expanded "More" buttons grid is open. ExpandedButtonsPresenter sets it when the grid
 * opens and closes; the toolbar reads it to mark its expand button active.
 */
class ExpandedButtonScreenState {
    @JvmField
    var expanded: Boolean = false
}
