package errorscreen

/** The main app's full-screen error state under the name the wallpapers screen uses. */
typealias FullScreenErrorPresenter = presenters.FullScreenErrorPresenter
