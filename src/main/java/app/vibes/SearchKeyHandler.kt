/*
 * Focuses the presenter's search field and hides the back button; a nonzero kind first clears the
 * search text and afterwards selects the first section at position 0.
 */
package app.vibes

import app.di.SuggestionsModel
import app.search.SearchPanelPresenter

class SearchKeyHandler(
    private val receiver: SuggestionsModel,
    private val kind: Int
) : (() -> Unit) {
    override fun invoke() {
        // The receiver must be a SearchPanelPresenter, or this cast throws.
        val sectionList = receiver as SearchPanelPresenter
        if (kind == 0) {
            sectionList.view?.focusSearch()
            sectionList.view?.hideBackButton()
        } else {
            sectionList.view?.let {
                it.genericScreenViewHandler.binding.search.setText(null as CharSequence?)
            }
            sectionList.view?.focusSearch()
            sectionList.view?.hideBackButton()
            sectionList.sections?.firstOrNull()?.let {
                sectionList.selectSection(it as app.pack.BaseItem, 0, false)
            }
        }
    }
}
