/*
 * Declares a suspending one-shot lookup of the device's geolocation, possibly null.
 */
package fenrivik.geolocation.api

import fenrivik.api.model.stops.GeolocationDto

interface GeolocationApi {

    suspend fun getGeolocation(): GeolocationDto?

}
