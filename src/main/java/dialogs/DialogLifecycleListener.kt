package dialogs

/** The injectable-fragment marker under the name the main app's themes tab uses. */
typealias DialogLifecycleListener = fragments.DialogLifecycleListener
