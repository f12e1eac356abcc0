/*
 * Handles a theme list load for a ThemeListItem panel, with the behavior picked by kind. Kinds 0
 * and 1 cast the result to a list. Any other kind treats it as a Throwable: it shows the error and
 * removes the keyboard content, which requires the panel to be a ThemesView. Kind 0 merges
 * downloadable themes into the model, or shows placeholders when offline; kind 1 shows the list as
 * given and starts theme sync through a ThemeSyncCallback kept on the owner.
 */
package app.themes3

import app.ime.bridge.KeyboardViewManager
import app.theme.DownloadableTheme
import com.qualeren.keyboard.themesButton.internal.ThemeItem
import com.qualeren.keyboard.themesButton.internal.ThemePlaceholderView

class ThemeListCallback(
    private val owner: ThemesPresenter,
    private val panel: ThemeListItem,
    private val kind: Int,
) : (Any?) -> Unit {

    constructor(panel: ThemeListItem, owner: ThemesPresenter) : this(owner, panel, 1)

    override fun invoke(result: Any?) {
        when (kind) {
            0, 1 -> handleList(result as List<DownloadableTheme>)
            else -> {
                val throwable = result as Throwable
                owner.simpleErrorPresenter.showErrorMessage(throwable)
                val view = panel as ThemesView
                val keyboardManager = view.viewsHandler as KeyboardViewManager
                keyboardManager.removeKeyboardContent()
            }
        }
    }

    private fun handleList(result: List<DownloadableTheme>) {
        when (kind) {
            0 -> {
                // Offline with a non-empty result, themeCount becomes its size and that many
                // placeholders follow the known themes, e.g. 3 results give allThemes plus 3
                // ThemePlaceholderView; the return skips the online path.
                if (!owner.networkObserver.hasInternet()) {
                    if (result.isNotEmpty()) {
                        owner.model.apply {
                            themeCount = result.size
                            val previews = allThemes.toMutableList<ThemeItem>()
                            for (i in 0 until themeCount) {
                                previews.add(ThemePlaceholderView())
                            }
                            panel.setItems(previews)
                        }
                        return
                    }
                }
                // Online, the downloadable themes, turned into views, are listed before allThemes.
                if (result.isNotEmpty()) {
                    val allThemes = owner.model.allThemes
                    panel.setItems(
                        ThemesPresenter.toThemeViews(owner, result).plus(allThemes)
                    )
                } else if (owner.model.themeCount > 0) {
                    owner.model.apply {
                        themeCount = 0
                    }
                    panel.setItems(owner.model.allThemes)
                }
            }

            else -> {
                panel.setItems(result as List<ThemeItem>)
                owner.themeScreen?.let { screen ->
                    val callback = ThemeSyncCallback(screen, owner)
                    owner.syncStatusContext.secondary.addSyncListener(callback)
                    owner.searchScreen = callback
                    callback()
                }
            }
        }
    }
}
