package app.ui

/** The injectable-fragment marker under the name the main app's dialogs use. */
typealias DialogLifecycleListener = fragments.DialogLifecycleListener
