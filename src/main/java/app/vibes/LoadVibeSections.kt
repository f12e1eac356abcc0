/*
 * Loads the saved items and the preview content for the current type, merges them, and hands the
 * result to the view's item handler. LoadVibeSections runs this as a suspend function of a scope.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.vibes.fetchVibeList

internal suspend fun BaseVibesPresenter.loadVibeSections() {
    val savedItems = (search(null) as? List<*>).orEmpty()
    val vibeItems = if (vibeType.isGif) {
        MochaSdk.Gifs().getContentPreviewGifs()
    } else {
        MochaSdk.Vibes().fetchVibeList(vibeType, null)
    }
    // Suggestions are built from the saved count and the fetched items, and they come before the
    // saved items. Null entries are dropped.
    val items = (buildSuggestions(savedItems.size, vibeItems) + savedItems).filterNotNull()
    // When no view is attached, the merged items are discarded.
    view?.run {
        genericScreenViewHandler.updateItems(items)
    }
}

/** clearResults' task: the content preview (see [loadVibeSections]). */
class LoadVibeSections(
    private val owner: BaseVibesPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.loadVibeSections()
}
