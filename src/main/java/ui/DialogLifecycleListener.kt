package ui

/** The injectable-fragment marker under the name this package's fragments use. */
typealias DialogLifecycleListener = fragments.DialogLifecycleListener
