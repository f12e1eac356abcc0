/*
 * Search key action chosen by kind. Kind 0 focuses the search field and hides the back button. Any
 * other kind first clears the search text, and afterwards also selects the first section, if there
 * is one.
 */
package emoji.vibes

import app.pack.BaseItem
import app.search.SearchPanelPresenter

class SearchKeyPressHandler(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            (target as SearchPanelPresenter).view?.focusSearch()
            target.view?.hideBackButton()
        } else {
            val presenter = target as SearchPanelPresenter
            // Passing null clears the field. Every step is skipped silently when there is no view.
            presenter.view?.genericScreenViewHandler?.binding?.search?.setText(null)
            presenter.view?.focusSearch()
            presenter.view?.hideBackButton()
            (presenter.sections?.firstOrNull() as BaseItem?)?.let { presenter.selectSection(it, 0, false) }
        }
    }
}
