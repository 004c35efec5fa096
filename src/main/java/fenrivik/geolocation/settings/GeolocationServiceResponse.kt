/*
 * The answer from the location resolver activity: accepted or denied.
 */
package fenrivik.geolocation.settings

enum class GeolocationServiceResponse {
    ACCEPTED, DENIED
}
