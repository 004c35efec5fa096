package fenrivik.feature.booking

import fenrivik.Application
import fenrivik.api.ApiResult
import fenrivik.api.model.PassengerDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.model.CurrencyModel
import fenrivik.model.OrderState
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDate

/** The results of the given carriers, in their order, as the results screen lists them. */
fun by(vararg carriers: String): (SearchResultModel) -> Boolean = { r -> r.transportSegments.map { it.providerSlug } == carriers.toList() }

/**
 * Leaves the session as the search results screen does when a trip is chosen (and as a bookmark's
 * book button does): the search at the API, the chosen outbound and inbound results, a new order.
 */
fun chooseTrip(from: Int, to: Int, outbound: (SearchResultModel) -> Boolean, inbound: ((SearchResultModel) -> Boolean)? = null) = runBlocking {
    val app = Application.applicationComponent
    val api = app.apiClient()
    val date = LocalDate.now().plusDays(7)
    val passengers = app.passengerRepository().retrieve()
    val back = inbound?.let { date.plusDays(2) }
    val ids = (api.createSearch(SearchParamsDto(from, "Node", to, "Node", date.toString(), back?.toString(),
            passengers.map { PassengerDto(it.age, it.discountIds.toList()) })) as ApiResult.Success).value
    suspend fun results(id: String?) = app.searchResultMapper().map((api.retrieveSearch(id!!, ids.searchRequestId!!, "EUR") as ApiResult.Success).value)
    app.sessionState().run {
        start()
        searchState = SearchStateModel(CurrencyModel("EUR", "€", true), ids.searchRequestId, outboundDate = date, inboundDate = back,
                outboundSearchId = ids.outboundId, inboundSearchId = ids.inboundId, passengers = passengers,
                outboundResult = results(ids.outboundId).first(outbound), inboundResult = inbound?.let { results(ids.inboundId).first(it) })
        orderState = OrderState()
    }
}
