/*
 * One emitted trips result; isDone false means a server result still follows.
 */
package fenrivik.feature.home.trips.usecase

import fenrivik.model.TicketModel

data class RetrieveTripsUseCaseOutput(
    val isDone: Boolean,
    val tickets: List<TicketModel>
)
