package app.theme

import android.content.Context
import app.browser.overlay.BrowserStyles
import app.ime.bridge.CatalogSource
import app.ime.bridge.KeyboardComponents
import app.prefs2.PrefsHolder
import browser.keyboard.KeyboardHandler
import tracking.Analytics

/**
 * The in-keyboard browser's parts, built from the app component ([handler]) and the keyboard's
 * components ([source]). Held in util.BitmapUtils.browserComponent.
 */
class BrowserComponentImpl(
    @JvmField val handler: Any,
    @JvmField val source: KeyboardComponents,
    private val context: Context,
    private val inputController: CatalogSource,
    private val themeProvider: ThemeProvider,
    private val analytics: Analytics,
) {
    /** Hides the keyboard over the page and gives the input connection back to the editor. */
    fun createViewsController(): KeyboardHandler =
        KeyboardHandler(checkNotNull(source.viewsHandler), inputController, PrefsHolder(context))

    /** Context and theme for the browser's own text, such as the search disclaimer. */
    fun createFooterController(): BrowserStyles = BrowserStyles(context, themeProvider)

    fun createSessionHelper(): Analytics = analytics
}
