package app.themes

import app.tabs.MainAppToolbar

/** The themes/wallpapers pager as a screen of the main app: the toolbar host it shows in. */
interface ThemesTabHost {
    val host: MainAppToolbar
}
