/*
 * Acts on a download outcome according to the constructor used. The (theme, owner) form stores the
 * result as the theme's model, adds the theme to the custom themes and applies it. The (owner,
 * theme) form reports the Throwable, shows error feedback and sets the theme back to Downloadable.
 */
package app.themes3

import app.links.Logger
import app.theme.ResolvedTheme
import app.theme3.DownloadState
import com.qualeren.keyboard.themesButton.internal.ThemeView

class DownloadCallback private constructor(
    private val kind: Int,
    private val theme: ThemeView,
    private val owner: ThemesPresenter
) : (Any?) -> Unit {

    constructor(theme: ThemeView, owner: ThemesPresenter) : this(0, theme, owner)

    constructor(owner: ThemesPresenter, theme: ThemeView) : this(1, theme, owner)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // A result that isn't a ResolvedTheme throws ClassCastException before the theme
                // is added.
                theme.model = result as ResolvedTheme
                owner.model.customThemes.add(theme)
                owner.themeScreen?.applyTheme(theme)
            }

            else -> {
                Logger.reportThrowable(result as Throwable)
                owner.themeScreen?.showErrorFeedback()
                theme.listener = DownloadState.Downloadable
                theme.notifyPropertyChanged(12)
            }
        }
    }
}
