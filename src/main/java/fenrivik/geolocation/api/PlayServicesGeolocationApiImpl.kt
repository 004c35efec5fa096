/*
 * Turns the fused location provider's stream of callbacks into a single suspending lookup.
 * getGeolocation registers for updates on the main looper and takes the first result. It then
 * unregisters and resumes with latitude and longitude converted to floats, or with null when the
 * result has no last location. The provider only holds the weak wrapper, so the inner callback
 * stays reachable through the capture in the cancellation handler.
 */
package fenrivik.geolocation.api

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import fenrivik.api.model.stops.GeolocationDto
import fenrivik.geolocation.WeakReferenceLocationCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class PlayServicesGeolocationApiImpl(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest
) : GeolocationApi {

    override suspend fun getGeolocation(): GeolocationDto? {
        return suspendCancellableCoroutine { continuation ->
            lateinit var locationCallback: WeakReferenceLocationCallback
            val innerCallback =
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult?) {
                        // A result delivered before the removal takes effect would otherwise
                        // resume the continuation a second time.
                        if(continuation.isActive.not()) {
                            return
                        }
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                        locationResult?.lastLocation?.let { location ->
                            continuation.resume(GeolocationDto(location.latitude.toFloat(), location.longitude.toFloat()))
                        } ?: continuation.resume(null)
                        continuation.cancel()
                    }
                }
            locationCallback = WeakReferenceLocationCallback(innerCallback)

            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())

            continuation.invokeOnCancellation {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                // Referencing the inner callback here keeps it strongly reachable while the coroutine waits.
                innerCallback.hashCode()
            }
        }
    }
}
