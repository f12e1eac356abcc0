package themedata

/** The keyboard themes repository under the name the content-updates worker injects. */
typealias DiThemeRepo = app.theme2.ThemeRepository
