package com.qualeren.sdk.di

import kotlinx.coroutines.Dispatchers

internal class DependencyProvider(private val index: Int): () -> Any?  {
    /**
     * Indexes 0, 1 and 2 give the Default, IO and Main dispatchers. Any other index builds a new
     * ServiceLocator on every call.
     */
    override operator fun invoke(): Any? =
        when (index) {
            0 -> Dispatchers.Default
            1 -> Dispatchers.IO
            2 -> Dispatchers.Main
            else -> ServiceLocator()
        }

    companion object {
        val ZERO = DependencyProvider(0)
        val ONE = DependencyProvider(1)
        val TWO = DependencyProvider(2)
        val THREE = DependencyProvider(3)

        /**
         * The same providers under the names that the Java holders read: ServiceLocator's default,
         * main (userRepositoryLazy: the keyboard presenters' main dispatcher, the theme repository's
         * main one) and I/O (vibesRepositoryLazy: the app graph casts it to its I/O dispatcher for
         * the config assets and the theme repository) dispatchers, and LazyScopes' shared
         * ServiceLocator.
         */
        @JvmField val DEFAULT_DEPENDENCY = ZERO
        @JvmField val USER_REPOSITORY = TWO
        @JvmField val VIBES_REPOSITORY = ONE
        @JvmField val EMOJI_REPOSITORY = THREE
    }
}
