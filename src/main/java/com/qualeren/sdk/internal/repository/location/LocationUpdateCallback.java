/*
 * Receives fused location results for a LocationTracker and forwards the latest plausible fix to
 * the tracker's TriggerEvaluator. It stores the fix as lastLocation, then invokes the evaluator's
 * locationListener if one is set.
 */
package com.qualeren.sdk.internal.repository.location;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

import app.links.AppLog;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

import kotlin.jvm.functions.Function0;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationTracker owner;

    public LocationUpdateCallback(LocationTracker locationTracker) {
        super();
        this.owner = locationTracker;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        // Only the newest location of a batch is used; a result carrying no location is ignored.
        Location lastLocation = locationResult.getLastLocation();
        if (lastLocation != null) {
            LocationTracker locationTracker = this.owner;
            // Locations stamped more than five minutes in the future are ignored
            if (lastLocation.getTime() <= System.currentTimeMillis() + 300000L) {
                AppLog.logger.verbose("Got a valid location: " + lastLocation);
                // StartLocationUpdatesCoroutine assigns this before it requests updates, so
                // callbacks normally find it set. If it is still unset, an uninitialized-property
                // error is thrown.
                TriggerEvaluator triggerEvaluator = locationTracker.triggerConditionsState;
                if (triggerEvaluator == null) {
                    Intrinsics.throwUninitializedProperty("triggerConditionsState");
                    throw null;
                }
                // Stored before the listener runs, so the listener can read the new fix from the
                // evaluator.
                triggerEvaluator.lastLocation = lastLocation;
                Function0 function0 = triggerEvaluator.locationListener;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }
}
