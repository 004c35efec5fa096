package fenrivik.api.model.stops

/**
 * Compares two coordinate pairs by value. equals uses Float.compareTo rather than ==, so NaN
 * equals NaN, while 0.0f and -0.0f count as different. hashCode, computed as 31 * latitude hash +
 * longitude hash, stays consistent with that equality.
 */
class GeolocationDto(val latitude: Float, val longitude: Float) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other is GeolocationDto -> other.latitude.compareTo(latitude) == 0 && other.longitude.compareTo(longitude) == 0
        else -> false
    }

    override fun hashCode() = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString() = "GeolocationDto(latitude=$latitude, longitude=$longitude)"

}
