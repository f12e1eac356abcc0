package picker

import app.analytics2.Analytics
import app.links.Preferences
import app.theme.ResolvedTheme
import app.theme2.ThemeRepository
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesObserver
import emoji.EmojiCache
import io.reactivex.disposables.CompositeDisposable

/**
 * The main app's theme picker: loads the theme with [themeId], shows it on [view] with or without
 * key borders, and applies it to the keyboard.
 */
class ThemePickerPresenter(
    val schedulers: Preferences,
    val emojiCache: EmojiCache,
    val themeProvider: ThemeRepository,
    val analytics: Analytics,
    val themesObserver: ThemesObserver,
) {
    lateinit var themeId: String

    /** The picker while it shows a view. */
    var view: app.themes2.ThemePickerView? = null

    var disposable = CompositeDisposable()

    /** The bordered switch's state when the user changed it, null while it shows the stored one. */
    var borderSwitched: Boolean? = null

    /** The loaded theme, once [onThemeLoaded] ran. */
    var theme: ResolvedTheme? = null

    /** Whether the preview shows key borders: the user's choice, else the stored setting. */
    val bordered: Boolean
        get() = borderSwitched ?: themeProvider.isSelectedThemeBordered()

    fun onThemeLoaded(loaded: ResolvedTheme) {
        theme = loaded
    }

    /** Selects the loaded theme for the keyboard and tells the themes list that it changed. */
    fun apply(): Boolean {
        val selected = theme ?: return false
        themeProvider.selectTheme(selected, bordered)
        themesObserver.onChange?.invoke()
        return true
    }
}
