package app.themes3

import app.theme3.ThemeSelectorView
import com.qualeren.keyboard.themesButton.internal.ThemeItem

/**
 * The keyboard themes screen as its presenter and callbacks drive it (ThemesView): shows the
 * grid's entries (themes and placeholders), applies a chosen theme, shows the failure message.
 */
interface ThemeListItem {
    fun setItems(items: List<ThemeItem>)

    fun applyTheme(theme: ThemeSelectorView)

    fun showErrorFeedback()
}
