/*
 * Runs the setup that starts location tracking for a LocationTracker. It fills the tracker's
 * context and TriggerEvaluator from the FrameworkComponent in c_2.c. If neither coarse nor fine
 * location permission is granted, it stops early. Otherwise it creates a
 * FusedLocationProviderClient and registers the tracker's LocationUpdateCallback on the main
 * looper. The body never suspends, so it finishes in a single invokeSuspend pass.
 */
package com.qualeren.sdk.internal.repository.location;

import android.content.Context;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import framework.FrameworkComponent;
import app.links.AppLog;
import app.links.TaggedLogger;

import kotlin.Unit;

import com.bumptech.glide.c_2;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

public final class StartLocationUpdatesCoroutine extends SuspendLambdaImpl implements Function1<Object, Object> {
    public final LocationTracker owner;

    public StartLocationUpdatesCoroutine(LocationTracker owner, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Builds a new instance tied to the same tracker, carrying the given completion.
        return new StartLocationUpdatesCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a fresh instance, with Unit as the resumed result. Because of
        // that, throwOnFailure in invokeSuspend never sees a failure arriving through this path.
        StartLocationUpdatesCoroutine startLocationUpdatesCoroutine = (StartLocationUpdatesCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        startLocationUpdatesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FrameworkComponent componentRegistry = c_2.c;
        if (componentRegistry == null) {
            Intrinsics.throwUninitializedProperty("framework");
            throw null;
        }
        Context context = componentRegistry.ownerRef.getContext();
        dagger.internal.Preconditions.checkNotNullFromComponent(context);
        LocationTracker locationTracker = this.owner;
        locationTracker.context = context;
        // Assigned before updates are requested, because LocationUpdateCallback reads it on every
        // result.
        locationTracker.triggerConditionsState = (TriggerEvaluator) componentRegistry.triggerEvaluatorProvider.get();
        Context context2 = locationTracker.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        }
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, and either coarse or fine access
        // is enough to continue. Only when both are denied does the method log and return without
        // creating a client.
        if (ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            Context context3 = locationTracker.context;
            if (context3 == null) {
                Intrinsics.throwUninitializedProperty("context");
                throw null;
            }
            if (ContextCompat.checkSelfPermission(context3, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                new TaggedLogger("Trace").verbose("onLocationPermissionChanged");
                return Unit.INSTANCE;
            }
        }
        Context context4 = locationTracker.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        }
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context4);
        locationTracker.locationClient = fusedLocationProviderClient;
        AppLog.logger.verbose("startLocationUpdates");
        // Priority 102 is PRIORITY_BALANCED_POWER_ACCURACY, and 1800000 ms sets a desired interval
        // of 30 minutes between updates.
        LocationRequest create = LocationRequest.create();
        create.setPriority(102);
        create.setInterval(1800000L);
        Context context5 = locationTracker.context;
        if (context5 == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        }
        // Permission is checked again right before requestLocationUpdates, which throws
        // SecurityException when neither location permission is held.
        if (ContextCompat.checkSelfPermission(context5, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            Context context6 = locationTracker.context;
            if (context6 == null) {
                Intrinsics.throwUninitializedProperty("context");
                throw null;
            }
            if (ContextCompat.checkSelfPermission(context6, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                new TaggedLogger("Trace").verbose("onLocationPermissionChanged");
                return Unit.INSTANCE;
            }
        }
        FusedLocationProviderClient fusedLocationProviderClient2 = locationTracker.locationClient;
        if (fusedLocationProviderClient2 != null) {
            // Results are delivered through the main looper, so LocationUpdateCallback runs on the
            // main thread.
            fusedLocationProviderClient2.requestLocationUpdates(create, locationTracker.locationCallback, Looper.getMainLooper());
        }
        // The same trace line is logged on every exit, whether or not updates were requested.
        new TaggedLogger("Trace").verbose("onLocationPermissionChanged");
        return Unit.INSTANCE;
    }
}
