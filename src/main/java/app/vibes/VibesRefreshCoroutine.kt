/*
 * Loads the vibes of a newly chosen section and, if any items result, makes it the presenter's
 * selected section and shows them; an empty result moves the selected mark back to the previous
 * section.
 */
package app.vibes

import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView

class VibesRefreshCoroutine(
    private val selected: VibesSectionView,
    private val owner2: BaseVibesPresenter,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(selected: VibesSectionView, owner2: BaseVibesPresenter, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(selected, owner2)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        // A load failure goes to onError and ends the refresh with no state changed.
        val vibes = runCatching { VibesLoadCoroutine(selected, owner2).load() }.getOrElse {
            owner2.onError(it)
            return
        }

        // The search(null) results are deduplicated through a HashSet, so their order is not kept;
        // a result that is not a list counts as empty.
        val originalSuggestions = HashSet((owner2.search(null) as? List<*>).orEmpty()).toList()

        val items = owner2.buildSuggestions(originalSuggestions.size, vibes) + originalSuggestions
        if (items.isEmpty()) {
            // No images for vibe, re-select
            if (owner2.selectedSection != null) {
                selected.selected = false
                owner2.selectedSection?.selected = true
            }
        } else {
            owner2.selectedSection = selected
            owner2.suggestions = items
            owner2.view?.showItems(items)
        }
    }
}
