package app.analytics

/** The app's analytics sink under the name the chat screen uses. */
typealias Analytics = app.analytics2.Analytics
