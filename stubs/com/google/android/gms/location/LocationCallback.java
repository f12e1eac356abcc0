// Stand-in for Google Play services location (com.google.android.gms:play-services-location, not served here): receives location results.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
