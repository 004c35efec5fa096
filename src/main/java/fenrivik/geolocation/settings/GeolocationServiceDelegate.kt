/*
 * Declares checking, and interactively requesting, the location service and permission state.
 */
package fenrivik.geolocation.settings

interface GeolocationServiceDelegate {

    suspend fun requestEnablingGeolocationService() : GeolocationServiceResponse

    fun getGeolocationServiceStatus() : GeolocationServiceStatus

}
