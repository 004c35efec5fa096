/*
 * Holds one checkout passenger: age, cards, linked trips and form fields.
 */
package fenrivik.model

data class CheckoutPassengerModel(
    val age: Int,
    val discountCards: List<String>,
    val primaryPassenger: Boolean,
    val tripIds: List<String>,
    val checkoutFields: List<CheckoutFieldModel>
)
