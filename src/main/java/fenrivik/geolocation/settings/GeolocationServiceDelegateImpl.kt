/*
 * Reports whether location is usable and asks the user to make it usable. The status is ENABLED
 * only when the location service is on and the location permission is granted. A request launches
 * LocationServiceResolverActivity, then suspends until a local broadcast carries back its ACCEPTED
 * or DENIED answer.
 */
package fenrivik.geolocation.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import fenrivik.geolocation.settings.GeolocationServiceStatus.DISABLED
import fenrivik.geolocation.settings.GeolocationServiceStatus.ENABLED
import fenrivik.geolocation.settings.LocationUtils.isLocationPermissionGranted
import fenrivik.geolocation.settings.LocationUtils.isLocationServiceEnabled
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GeolocationServiceDelegateImpl(
    private val localBroadcastManager: LocalBroadcastManager,
    private val context: Context
) : GeolocationServiceDelegate {

    override fun getGeolocationServiceStatus() : GeolocationServiceStatus {
        return if (isLocationServiceEnabled(context) && isLocationPermissionGranted(context))
            ENABLED else DISABLED
    }

    override suspend fun requestEnablingGeolocationService() : GeolocationServiceResponse =
        suspendCancellableCoroutine { continuation ->

            Intent(context, LocationServiceResolverActivity::class.java).apply {
                // This flag is needed because context need not be an Activity, and starting an
                // activity from a non-activity context requires a new task.
                flags = FLAG_ACTIVITY_NEW_TASK
            }.run { context.startActivity(this) }

            val intentFilter = IntentFilter().apply { addAction("local-broadcast-action") }

            // Each pending call registers its own receiver, so one broadcast resumes every call
            // that is waiting at that moment.
            with(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val response =
                        intent.getSerializableExtra("local-broadcast-action") as GeolocationServiceResponse
                    continuation.resume(response)
                    localBroadcastManager.unregisterReceiver(this)
                }
            }) {
                localBroadcastManager.registerReceiver(this, intentFilter)
                continuation.invokeOnCancellation {
                    localBroadcastManager.unregisterReceiver(this)
                }
            }
        }
}
