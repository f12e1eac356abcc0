/*
 * Merges two loaded lists into the owner's model. The defaults replace defaultThemes, the
 * downloaded ones are appended to customThemes, and the model's allThemes is returned.
 */
package app.themes3

import app.theme.DownloadableTheme
import app.theme.ResolvedTheme

class MergeListsCallback(
    private val owner: ThemesPresenter
) : (List<ResolvedTheme>, List<DownloadableTheme>) -> Any? {
    override fun invoke(default: List<ResolvedTheme>, downloaded: List<DownloadableTheme>): Any? {
        return owner.run {
            model.defaultThemes = ThemesPresenter.toThemeViews(owner, default)
            model.customThemes.addAll(ThemesPresenter.toThemeViews(owner, downloaded))
            model.allThemes
        }
    }
}
