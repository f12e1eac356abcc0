package app.callbacks

import app.pack.BaseItem
import app.search.SearchPanelPresenter

/**
 * The items of a selected section arrived: they become the panel's suggestions, are shown in the
 * view, and the section is kept as the selected one.
 */
class SectionCreator(private val presenter: SearchPanelPresenter, private val section: BaseItem) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        val suggestions = presenter.buildSuggestions(0, items as List<*>)
        presenter.suggestions = suggestions
        presenter.selectedSection = section
        presenter.view?.showItems(suggestions)
    }
}
