package app.tabs

/**
 * The host of the main app's toolbar and bottom navigation (MainAppActivity); the screens get it
 * injected and switch between the root and the sub-screen chrome through it.
 */
interface MainAppToolbar
