package com.qualeren.sdk

import com.qualeren.sdk.internal.SdkBootstrap
import com.qualeren.sdk.internal.repository.location.LocationTracker
import com.qualeren.sdk.internal.repository.location.StartLocationUpdatesCoroutine
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The names MochaSdk gives SdkBootstrap's repositories. */
var SdkBootstrap.monetisationRepository: MonetisationRepository
    get() = monetisation
    set(value) {
        monetisation = value
    }

var SdkBootstrap.locationRepository: LocationTracker
    get() = location
    set(value) {
        location = value
    }

/** Starts location updates again, for the trigger conditions that depend on where the user is. */
suspend fun LocationTracker.refreshLocation() {
    suspendCoroutineUninterceptedOrReturn<Any?> { StartLocationUpdatesCoroutine(this, null).invoke(it) }
}

/** The SDK's user preferences, under the name that the app's deep-link suppliers read. */
val MochaSdk.userRepository: com.qualeren.sdk.user.UserPreferences
    get() = getUserRepository()
