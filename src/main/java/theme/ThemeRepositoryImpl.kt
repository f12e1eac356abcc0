package theme

import app.theme.ThemeProvider

/**
 * The keyboard's theme repository as the input method service reads it from the app graph
 * (DaggerAppComponent.themeRepository()).
 */
typealias ThemeRepositoryImpl = ThemeProvider

/** A theme source that keeps the theme it built (for one orientation) until told to drop it. */
interface ThemeCacheOwner {
    /** Drops the kept theme, so the next read builds it again (for the current configuration). */
    fun invalidateThemeCache()
}

/** The theme values the keyboard draws with, as the service resets them. */
class ThemeValues(private val themes: ThemeProvider) {
    /** The cache of built theme values: invalidated when the configuration or the theme changes. */
    val cache: ThemeValues get() = this

    fun invalidate() {
        (themes as? ThemeCacheOwner)?.invalidateThemeCache()
    }
}

/** The repository's theme values. */
fun ThemeRepositoryImpl.themeProvider(): ThemeValues = ThemeValues(this)
