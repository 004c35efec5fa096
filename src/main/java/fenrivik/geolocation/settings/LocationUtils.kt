/*
 * Answers two location checks for a Context: whether every permission in the shared permissions
 * array is granted, and whether device location services are on.
 */
package fenrivik.geolocation.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object LocationUtils {

    @JvmField
    val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Maps each permission to a granted flag and returns true only when no flag is false; with one
     * fine-location entry, that single check decides the result.
     */
    fun isLocationPermissionGranted(context: Context): Boolean = permissions.map {
        val permissionCheck = ContextCompat.checkSelfPermission(context, it)
        permissionCheck == PackageManager.PERMISSION_GRANTED
    }.contains(false).not()

    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

}
