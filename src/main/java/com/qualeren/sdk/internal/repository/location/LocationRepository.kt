package com.qualeren.sdk.internal.repository.location

/** The SDK's location repository. */
typealias LocationRepository = LocationTracker

/**
 * Checks the location permission again and, when it is granted, (re)starts the location updates
 * (MochaSdk.onLocationPermissionChanged).
 */
suspend fun LocationTracker.refreshLocation() {
    StartLocationUpdatesCoroutine(this, null).invokeSuspend(Unit)
}
