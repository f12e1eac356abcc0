/*
 * Updates the search panel from an untyped value, with kind choosing what to do. Kind 0 installs a
 * new section list and restores the selection, 1 sets the vibes list height, and any other kind
 * prepends a DefaultItem when given true. Each branch casts the value, so its type must match the
 * kind.
 */
package app.search

import app.pack.BaseItem
import app.pack.DefaultItem
import app.pack.NamedItem

class ResultsListUpdater(private val owner: SearchPanelPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(sections: Any?) {
        when (kind) {
            0 -> {
                sections as List<BaseItem>
                if (sections.isNotEmpty()) {
                    owner.sections = sections
                    owner.view?.genericScreenViewHandler?.setItems(sections)

                    val previous = owner.selectedSection

                    (if (previous != null) {
                        // Keeps the earlier selection: a DefaultItem matches any DefaultItem, and
                        // other sections match by equal name. With no match it falls back to the
                        // first section.
                        sections.firstOrNull { if (previous is DefaultItem && it is DefaultItem) true else (previous as? NamedItem)?.name == (it as? NamedItem)?.name }
                                ?: sections.first()
                    } else {
                        null
                    })?.let {
                        it.setSelected(true)
                        owner.selectedSection = it
                    } ?: owner.selectSection(sections.first(), 0, false)
                }
            }
            1 -> {
                owner.view?.genericScreenViewHandler?.binding?.vibes?.heightManager?.setHeight(true, sections as Int)
            }
            else -> {
                if (sections as Boolean) {
                    val currentSections = owner.sections
                    // Prepends only when the first section is not already a DefaultItem, so
                    // repeated true values add at most one.
                    if (currentSections?.first() !is DefaultItem) {
                        currentSections?.toMutableList()?.apply { this.add(0, DefaultItem()) }?.toList()?.let {
                            owner.view?.genericScreenViewHandler?.setItems(it.filterNotNull())
                            owner.sections = it
                        }
                    }
                }
            }
        }
    }
}
