package app.fullscreen

/** The main app's full-screen error state under the name the wallpaper screen uses. */
typealias EditorController = presenters.FullScreenErrorPresenter
