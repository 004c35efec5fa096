/*
 * Whether the location service and permission are both available.
 */
package fenrivik.geolocation.settings

enum class GeolocationServiceStatus {
    ENABLED, DISABLED
}
