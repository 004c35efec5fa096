// Stand-in for Play services location's LocationCallback (not served on Maven Central).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
