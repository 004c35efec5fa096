/*
 * Wraps a LocationCallback so that results are forwarded to it while only a weak reference is
 * held; once the wrapped callback is collected, results are silently dropped.
 */
package fenrivik.geolocation

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.WeakReference

internal class WeakReferenceLocationCallback(locationCallback: LocationCallback) : LocationCallback() {

    private val weakLocationCallback: WeakReference<LocationCallback> = WeakReference(locationCallback)

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        weakLocationCallback.get()?.onLocationResult(locationResult)
    }

}
