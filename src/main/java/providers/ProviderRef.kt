package providers

/** Dagger's provider (javax.inject.Provider) under the name the Kotlin files use. */
typealias ProviderRef<T> = javax.inject.Provider<T>
