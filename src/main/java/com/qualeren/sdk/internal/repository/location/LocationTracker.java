package com.qualeren.sdk.internal.repository.location;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

/**
 * Tracks the user's location if location permission is granted and passes it on to the trigger
 * conditions.
 */
public final class LocationTracker {
    public Context context;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback(this);
    public FusedLocationProviderClient locationClient;
    public TriggerEvaluator triggerConditionsState;

    /**
     * Construction only launches the start coroutine. context, locationClient and
     * triggerConditionsState stay null until it runs.
     */
    public LocationTracker() {
        coroutines.CoroutineRunner.launchTask(new StartLocationUpdatesCoroutine(this, null));
    }
}
