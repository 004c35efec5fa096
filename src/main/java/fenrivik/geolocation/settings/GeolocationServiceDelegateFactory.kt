/*
 * Builds GeolocationServiceDelegateImpl from a context, supplying the LocalBroadcastManager
 * instance for that context.
 */
package fenrivik.geolocation.settings

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class GeolocationServiceDelegateFactory {

    companion object {

        fun create(context: Context): GeolocationServiceDelegate =
            GeolocationServiceDelegateImpl(LocalBroadcastManager.getInstance(context), context)

    }
}
