/*
 * Holds an immutable snapshot of a trip search: stops, dates, passengers, and the search id and
 * result for each direction.
 */
package fenrivik.common.state

import fenrivik.model.PassengerModel
import fenrivik.model.SearchResultModel
import fenrivik.model.StopModel
import org.threeten.bp.LocalDate

/**
 * The outbound date defaults to today on the system clock at construction, while passengers has no
 * default and must always be passed.
 */
data class SearchState(val departureStop: StopModel? = null,
                       val arrivalStop: StopModel? = null,
                       val outboundDate: LocalDate = LocalDate.now(),
                       val inboundDate: LocalDate? = null,
                       val outboundSearchId: String? = null,
                       val inboundSearchId: String? = null,
                       val passengers: List<PassengerModel>,
                       val outboundResult: SearchResultModel? = null,
                       val inboundResult: SearchResultModel? = null)
