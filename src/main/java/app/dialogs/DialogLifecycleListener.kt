package app.dialogs

/** The injectable marker under the name the main app's activity uses. */
typealias DialogLifecycleListener = fragments.DialogLifecycleListener
