// Stand-in for Google Play services location (com.google.android.gms:play-services-location, not served here): without Play services it answers from the platform LocationManager, delivering the newest last-known fix of its providers once per request.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Unlike Play services, which keeps sending fresh fixes at the request's interval until
     * updates are removed, this stub ignores the request and posts at most one cached fix.
     */
    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return;
        }
        final LocationResult result = LocationResult.create(Collections.singletonList(newest));
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> callback.onLocationResult(result));
    }
}
