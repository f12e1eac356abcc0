package app.browser.overlay

/** Where the browser's page is scrolled: at its top, at its bottom, or in between (BrowserWebView sets it). */
enum class BrowserPagePosition {
    TOP,
    MIDDLE,
    BOTTOM,
}
