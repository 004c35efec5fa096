/*
 * Shared helpers for the payment tests: component access, result unwrapping, a booked order and
 * sign-in. bookedOrder goes through the stub API: it runs a search, then for each direction it
 * fetches the results and creates a trip from the first segment, then puts all trips in one cart.
 * It then creates the order from an OrderState through the same mapOrderToDto the app uses.
 * Finally it writes the search, the order and a cleared payment method into the session state. The
 * order is left unpaid; tests that pay set ApiServer.paid themselves.
 */
package fenrivik.feature.payment

import fenrivik.Application
import fenrivik.api.ApiResult
import fenrivik.api.model.PassengerDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.common.di.ApplicationComponent
import fenrivik.feature.payment.usecase.mapper.mapOrderToDto
import fenrivik.model.CurrencyModel
import fenrivik.model.OrderState
import fenrivik.model.SearchStateModel
import org.threeten.bp.LocalDate
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * A getter, so each access reads the component of the application the current test runs in.
 */
val component: ApplicationComponent get() = (RuntimeEnvironment.getApplication() as Application).applicationComponent

/**
 * Any result that is not Success fails the cast and so fails the test.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<T>.value() = (this as ApiResult.Success<T>).value

/**
 * An order made at the API replacement for the first result of a search from München to Wien
 * (and back three days later when [back] is set), held in the session as booking holds it.
 */
fun bookedOrder(back: Boolean = false): OrderState = runBlocking {
    val api = component.apiClient()
    val day = LocalDate.now().plusDays(1)
    // The return date is three days after departure, and it is set only when back is true.
    val ids = api.createSearch(SearchParamsDto(31, "Node", 91, "Node", day.toString(), if (back) day.plusDays(3).toString() else null,
        listOf(PassengerDto(30, null)))).value()
    // listOfNotNull leaves one search for a one-way trip and two for a return trip, with the
    // outbound search first. Each search is paired with the trip created from it.
    val trips = listOfNotNull(ids.outboundId, ids.inboundId).map { searchId ->
        val search = api.retrieveSearch(searchId, ids.searchRequestId!!, "EUR").value()
        val segment = search.results!![0].segments!![0]
        search to api.createTrip("EUR", TripParamsDto(searchId, listOf(SegmentParamsDto(segment.bookingToken!!, segment.fares!![0].bookingToken!!, null)))).value()
    }
    // One cart holds every trip created.
    val cart = api.createCart("EUR", CartParamsDto(trips.map { it.second.id!! }, null)).value()
    val fields = mapOf("first_name" to "Alex", "last_name" to "Berg", "email" to "alex@example.com", "birthdate" to "1990-01-01")
    // A single map of fields, so it is sent as the primary passenger. The inbound trip is null
    // when there is only one trip.
    var order = OrderState(outboundTrip = component.tripMapper().map(trips[0].second), inboundTrip = trips.getOrNull(1)?.let { component.tripMapper().map(it.second) },
        cart = component.cartMapper().map(cart), passengerFields = listOf(fields), acceptedTermsAndConditions = true)
    // The order id comes back from the API and is copied into the state.
    order = order.copy(orderId = api.createOrder("EUR", mapOrderToDto(order)).value().order!!.id)
    // The stops of the session search come from the outbound search.
    val search = trips[0].first
    component.sessionState().apply {
        start()
        // The search state mirrors the booking: EUR, the request id, mapped stops, dates and the
        // stored passengers.
        searchState = SearchStateModel(CurrencyModel("EUR", "€", true), ids.searchRequestId, component.stopModelMapper().map(search.departureStop!!),
            component.stopModelMapper().map(search.arrivalStop!!), day, if (back) day.plusDays(3) else null, passengers = component.passengerRepository().retrieve())
        orderState = order
        // Cleared so each test picks its own payment method.
        paymentMethod = null
    }
    order
}

/** Signs the data files' traveller in, as the sign-in screen does. */
fun signIn() = runBlocking {
    // Stores the token in the same preference that the sign-in flow sets.
    component.userPreferences().authInfo = component.apiClient().createToken(LoginCredentialsDto("traveller@example.com", "secret123")).value()
}
