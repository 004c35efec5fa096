/*
 * Holds departure and arrival stops plus the earliest allowed departure time.
 */
package fenrivik.model

import java.io.Serializable

import org.threeten.bp.LocalTime

data class AirportTransferModel(
    val departure: StopModel,
    val arrival: StopModel,
    val earliestDepartureTime: LocalTime
) : Serializable
