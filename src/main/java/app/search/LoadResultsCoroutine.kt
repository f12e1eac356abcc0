/*
 * Runs a search for a query on the IO dispatcher and shows the outcome on the presenter's view. A
 * non-empty result becomes the suggestion list, which is stored on the presenter and pushed to the
 * view. An empty result shows a faded icon and swaps the preview list for the empty-content
 * layout. Failures other than cancellation go to errorPresenter.
 */
package app.search

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils

import app.ime.bridge.KeyboardViewManager

import conversions.ListConversions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import results.runSuspendCatching

suspend fun SearchPanelPresenter.loadResults(query: CharSequence) {
    // The Rx source is awaited off the main thread, and the outcome is kept as a result value so
    // both branches below can read success or failure.
    val results = withContext(Dispatchers.IO) { runSuspendCatching { ListConversions.asList(this@loadResults.createSearchSource(query).await()) } }
    results.onSuccess { searchItem ->
        if (searchItem.isNotEmpty()) {
            // Partial matches from search come after the built suggestions, and buildSuggestions
            // receives their count: 3 partial matches give buildSuggestions(3, items) followed by
            // those 3.
            val suggestions = ListConversions.asList(search(query) ?: emptyList<Any>()).let { partialSuggestions ->
                buildSuggestions(partialSuggestions.size, searchItem) + partialSuggestions
            }
            this@loadResults.suggestions = suggestions
            this@loadResults.view?.let {
                it.showContent()
                it.genericScreenViewHandler.updateItems(suggestions)
                it.showItems(suggestions)
            }
        } else {
            this@loadResults.view?.let {
                val emptyResultsDrawable = styles.createEmptyResultsDrawable()
                val foregroundColor = styles.currentTheme().mainColorForeground
                // Halves the alpha: an opaque alpha of 255 becomes (255 * 50 * 0.01).toInt() =
                // 127.
                val foregroundColorWithAlpha = ColorUtils.setAlphaComponent(foregroundColor, (Color.alpha(foregroundColor) * 50 * .01f).toInt())
                it.showIcon(emptyResultsDrawable, foregroundColorWithAlpha)
            }
            this@loadResults.view?.let {
                it.genericScreenViewHandler.apply {
                    (frameLayout.value as FrameLayout).let { frameLayout ->
                        (viewsHandler as KeyboardViewManager).showViewAboveToolbar(frameLayout, true)
                        contentPreviewList.visibility = View.GONE
                        emptyContentPreview.visibility = View.VISIBLE
                    }
                }
            }
            // Clears the handler's items so earlier results are not kept behind the empty state.
            this@loadResults.view?.genericScreenViewHandler?.updateItems(listOf())
        }
    }
    // A CancellationException is not reported; every other failure goes to errorPresenter.
    results.exceptionOrNull()?.let { th ->
        if (th !is CancellationException) errorPresenter.report(th)
    }
}
