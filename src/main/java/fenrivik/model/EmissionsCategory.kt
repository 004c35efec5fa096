/*
 * Groups a value into low, high or unknown emissions.
 */
package fenrivik.model

enum class EmissionsCategory {
    LOW,
    HIGH,
    UNKNOWN
}
