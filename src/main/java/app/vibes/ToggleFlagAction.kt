/*
 * Sets the search panel presenter's restoring flag to true when flag is 0, and to false otherwise.
 */
package app.vibes

import app.search.SearchPanelPresenter

class ToggleFlagAction(
    private val holder: VibesScreenPresenter,
    private val flag: Int,
) : (() -> Unit) {
    override fun invoke() {
        (holder.screenHandler.getPresenter() as SearchPanelPresenter).restoring = flag == 0
    }
}
