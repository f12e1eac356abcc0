package com.qualeren.sdk.ml.internal.di.module

/** The shared factories without arguments that the ServiceModule uses. */
object CompositeFactory {
    /** Builds the bandit's context update cache. */
    @JvmField
    val nullInitializer: () -> Any = FiltersAdapterFactory.primary
}
