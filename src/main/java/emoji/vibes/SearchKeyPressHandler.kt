package emoji.vibes

import app.keyboard.SearchKeyListener
import app.search.SearchPanelPresenter

class SearchKeyPressHandler(private val target: SearchKeyListener, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 only focuses search and hides back.
        if (kind == 0) {
            (target as SearchPanelPresenter).searchView?.focusSearch()
            (target as SearchPanelPresenter).searchView?.hideBackButton()
        } else {
            // Other kinds also clear the input and select the first section at index 0. Selection
            // is skipped when there are no sections.
            val presenter = target as SearchPanelPresenter
            presenter.searchView?.genericScreenViewHandler?.binding?.searchInput?.setText(null)
            presenter.searchView?.focusSearch()
            presenter.searchView?.hideBackButton()
            presenter.sections?.firstOrNull()?.let { presenter.selectSection(it, 0, false) }
        }
    }
}
