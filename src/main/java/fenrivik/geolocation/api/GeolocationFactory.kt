/*
 * Builds the Play services geolocation implementation from a context. It obtains a fused location
 * client and a balanced-power request with a 100 ms interval and a 500 m minimum displacement, and
 * hands both to PlayServicesGeolocationApiImpl.
 */
package fenrivik.geolocation.api

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class GeolocationFactory(
    private val context: Context
) {

    fun create(): GeolocationApi {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        val locationRequest: LocationRequest = with(LocationRequest.create()) {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            interval = 100L
            smallestDisplacement = 500F
            this
        }

        return PlayServicesGeolocationApiImpl(
            fusedLocationProviderClient, locationRequest
        )
    }
}
