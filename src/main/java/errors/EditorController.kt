package errors

/** The main app's full-screen error state under the name the stickers screen uses. */
typealias EditorController = presenters.FullScreenErrorPresenter
