/*
 * User actions the passengers screen sends to its presenter: confirming or going back, adding or
 * removing an adult or youth, and discount or age changes keyed by passenger id.
 */
package fenrivik.feature.search.passengers.presentation

sealed class PassengersUiEvent {
    object Confirm : PassengersUiEvent()
    object Back : PassengersUiEvent()
    object AddAdult : PassengersUiEvent()
    object DeleteAdult : PassengersUiEvent()
    object AddYouth : PassengersUiEvent()
    object DeleteYouth : PassengersUiEvent()
    data class SelectDiscounts(val passengerId: String) : PassengersUiEvent()
    data class UpdateDiscounts(
        val passengerId: String,
        val discountIds: Set<String>
    ) : PassengersUiEvent()

    data class UpdateAge(
        val passengerId: String,
        val age: Int
    ) : PassengersUiEvent()
}
