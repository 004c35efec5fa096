/*
 * Holds the search form and its chosen results; only currency and passengers are required, and
 * outboundDate defaults to today's date at the time the state is built.
 */
package fenrivik.model

import org.threeten.bp.LocalDate

data class SearchStateModel(
    val currency: CurrencyModel,
    val searchRequestId: String? = null,
    val departureStop: StopModel? = null,
    val arrivalStop: StopModel? = null,
    val outboundDate: LocalDate = LocalDate.now(),
    val inboundDate: LocalDate? = null,
    val outboundSearchId: String? = null,
    val inboundSearchId: String? = null,
    val passengers: List<PassengerModel>,
    val outboundResult: SearchResultModel? = null,
    val inboundResult: SearchResultModel? = null
)
