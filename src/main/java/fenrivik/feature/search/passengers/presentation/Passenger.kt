/*
 * Display rows for passengers: adults carry joined discount names, youth carry an age and validity
 * flag, and both carry an id and number.
 */
package fenrivik.feature.search.passengers.presentation

sealed class Passenger {
    abstract val id: String
    abstract val number: Int

    data class Adult(
        val discounts: String,
        override val id: String,
        override val number: Int
    ) : Passenger()

    data class Youth(
        val age: Int,
        val isValid: Boolean,
        override val id: String,
        override val number: Int
    ) : Passenger()
}
