package com.qualeren.sdk.internal.repository.location

/** The SDK's location repository. */
typealias LocationRepository = LocationTracker
