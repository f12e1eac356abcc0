package com.qualeren.sdk.adverts

import com.qualeren.sdk.ump.UmpInteractor
import consent.UmpComponent
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands an event to the controller's channel, suspending until a collector takes it. */
internal suspend fun <T> MutableSharedFlow<T>.send(element: T) = emit(element)

/** The consent interactor: the UMP component's consent manager. */
@Suppress("UNCHECKED_CAST")
internal val UmpComponent.umpInteractorProvider: Provider<UmpInteractor>
    get() = consentManagerProvider as Provider<UmpInteractor>
