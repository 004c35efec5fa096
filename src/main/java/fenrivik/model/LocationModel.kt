/*
 * Holds a coordinate pair where either latitude or longitude may be null.
 */
package fenrivik.model

data class LocationModel(val latitude: Double?, val longitude: Double?)
