package app.injection2

import dagger.internal.DoubleCheck

/**
 * Provides a screen's presenter lazily (dagger's provider of Lazy): each get gives a Lazy that
 * builds the presenter from [provider] on first use and keeps it.
 */
class UsageTrackerProvider(private val provider: javax.inject.Provider<*>) : javax.inject.Provider<dagger.Lazy<*>> {
    override fun get(): dagger.Lazy<*> = DoubleCheck.lazy(provider)
}
