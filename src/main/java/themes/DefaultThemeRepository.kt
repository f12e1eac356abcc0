package themes

import app.theme.ResolvedTheme
import app.theme.ThemeProvider
import app.theme.ThemeResources

/** The keyboard's theme source under the name the keyboard's own views use. */
typealias DefaultThemeRepository = ThemeProvider

/** The colours of a theme. */
val ResolvedTheme.colors: ThemeResources
    get() = resources

/** The theme's main colour: the one its main elements are drawn in. */
val ThemeResources.mainColor: Int
    get() = mainElementsColor
