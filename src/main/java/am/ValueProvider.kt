package am

/** The name the toolbar button adapters give a dagger provider. */
typealias ValueProvider = javax.inject.Provider<*>
