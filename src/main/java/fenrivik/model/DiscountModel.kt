/*
 * Describes a carrier's discount: carrier, id, optional name, availability.
 */
package fenrivik.model

data class DiscountModel(
    val carrierId: String,
    val carrierName: String,
    val id: String,
    val name: String?,
    val available: Boolean
)
