/*
 * Events from the discount screen: Load carries the ids chosen by this and the other passengers,
 * and Confirm closes the screen.
 */
package fenrivik.feature.search.discount.presentation

sealed class DiscountUiEvent {
    data class Load(
        val discountIdsSelectedByCurrentPassenger: Set<String>,
        val discountIdsSelectedByOtherPassengers: Set<String>
    ) : DiscountUiEvent()

    object Confirm : DiscountUiEvent()

    object NoneSelected : DiscountUiEvent()
}
