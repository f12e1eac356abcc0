package com.qualeren.sdk.di

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that the exposed SDK features do their I/O on. */
object FeaturesFactory {
    @JvmField
    val instance: Provider<CoroutineDispatcher> = Provider { Dispatchers.IO }
}
