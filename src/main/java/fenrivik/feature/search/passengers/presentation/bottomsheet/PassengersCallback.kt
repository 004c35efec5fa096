/*
 * Lists the events the passengers sheet forwards to its owner: list item taps, add and remove per
 * type, confirm and FAQ taps.
 */
package fenrivik.feature.search.passengers.presentation.bottomsheet

import fenrivik.feature.search.passengers.presentation.Passenger

interface PassengersCallback {
    fun onClickAdult(adult: Passenger.Adult)
    fun onClickYouth(youth: Passenger.Youth)
    fun onAddYouth()
    fun onAddAdult()
    fun onRemoveYouth()
    fun onRemoveAdult()
    fun onConfirm()
    fun onFaqClicked()
}
