/*
 * Supplies one of two objects by id: secondary (id 0) builds a client through ClientBuilder, and
 * primary (id 1, or any nonzero id) creates a new ContextUpdateCache on each call.
 */
package com.qualeren.sdk.ml.internal.di.module

import serialization.ClientBuilder
import com.qualeren.sdk.ml.internal.bandit.ContextUpdateCache

class FiltersAdapterFactory(private val id: Int) : () -> Any {
    companion object {
        val secondary = FiltersAdapterFactory(0)
        val primary = FiltersAdapterFactory(1)
    }

    override operator fun invoke() =
        when (id) {
            0 -> ClientBuilder().build()
            else -> ContextUpdateCache()
        }
}
