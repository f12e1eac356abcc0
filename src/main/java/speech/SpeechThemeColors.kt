package speech

import app.theme.ResolvedTheme
import app.theme.ThemeResources

/** The colours of the selected keyboard theme, which the mic strip is painted with. */
internal val ResolvedTheme.palette: ThemeResources get() = resources

/** The keyboard's background colour in these colours. */
internal fun ThemeResources.backgroundColor(): Int = keyboardBackgroundColor
