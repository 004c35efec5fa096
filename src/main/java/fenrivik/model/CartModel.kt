/*
 * Carries one checkout cart's data: trip and cart ids, conditions, passengers, optional service
 * fee and vehicle type.
 */
package fenrivik.model

data class CartModel(
    val tripIds: List<String>,
    val cartId: String,
    val generalConditions: List<ConditionModel>,
    val carrierConditions: List<ConditionModel>,
    val checkoutPassengers: List<CheckoutPassengerModel>,
    val serviceFee: MoneyModel?,
    val countryIsoCodes: List<String>,
    val vehicleType: String?
)
