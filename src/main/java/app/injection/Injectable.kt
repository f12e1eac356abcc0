package app.injection

/** The injectable-fragment marker under the name the splash screen uses. */
typealias Injectable = fragments.DialogLifecycleListener
