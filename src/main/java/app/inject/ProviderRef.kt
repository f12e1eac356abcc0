package app.inject

/** Dagger's provider (javax.inject.Provider) of any value, under the name the Kotlin files use. */
typealias ProviderRef = javax.inject.Provider<*>
