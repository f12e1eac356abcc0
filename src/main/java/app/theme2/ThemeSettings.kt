package app.theme2

/** Process-wide theme flags. */
object ThemeSettings {
    /** Whether themes may be drawn with key borders at all. */
    @JvmField
    var borderedThemesEnabled = true

    /** Set when a theme was selected; the keyboard redraws its views and clears it. */
    @JvmField
    var themeChanged = false
}

