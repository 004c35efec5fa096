/*
 * Either a Ready state with adult and youth rows or an argument-free warning state.
 */
package fenrivik.feature.search.passengers.presentation

sealed class PassengersUiModel {
    data class Ready(
        val adults: List<Passenger.Adult>,
        val youth: List<Passenger.Youth>
    ) : PassengersUiModel() {
        val total = adults.size + youth.size

        /**
         * Adds total as a third destructuring value after the generated adults and youth
         * components.
         */
        operator fun component3() = total
    }

    sealed class Warning : PassengersUiModel() {
        object MaxAmount : Warning()
        object YouthSelected : Warning()
        object UseSameDiscountTypes : Warning()
        object DisableAction : Warning()
    }
}
