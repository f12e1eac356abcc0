/*
 * Only while a view is attached, loads all sections on the repository dispatcher, then shows
 * suggestions built from them.
 */
package emoji.vibes

import kotlinx.coroutines.withContext

internal suspend fun VibePickerPresenter.refreshSections() {
    this.view?.let { view ->
        val sections = withContext(emojiRepo.dispatcher) { emojiRepo.loadAllSections() }
        view.showItems(buildSuggestions(0, sections))
    }
}
