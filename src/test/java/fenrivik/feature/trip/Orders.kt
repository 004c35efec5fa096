package fenrivik.feature.trip

import fenrivik.Application
import fenrivik.api.ApiResult
import fenrivik.api.model.PassengerDto
import fenrivik.api.model.cart.CartDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.order.OrderCheckoutFieldParamsDto
import fenrivik.api.model.order.OrderFieldParamsDto
import fenrivik.api.model.order.OrderParamsDto
import fenrivik.api.model.payment.PaymentParamsDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.common.di.DaggerApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import java.time.LocalDate
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import stubapi.ApiServer

/**
 * Orders of the signed-in traveller, made through the app's API client against the API
 * replacement: München Hbf to Wien Hbf tomorrow at 06:20 (arriving 10:20), one adult.
 */
object Orders {
    private val app get() = Application.applicationComponent

    private fun <T> ApiResult<T>.value() = (this as ApiResult.Success).value

    /** A cart of that trip, as a shared checkout link names it. */
    fun cart(): CartDto = runBlocking {
        val api = app.apiClient()
        val date = LocalDate.now().plusDays(1).toString()
        val ids = api.createSearch(SearchParamsDto(31, "Node", 91, "Node", date, null, listOf(PassengerDto(30, null)))).value()
        val segment = api.retrieveSearch(ids.outboundId!!, ids.searchRequestId!!, "EUR").value().results!![0].segments!![0]
        val trip = api.createTrip("EUR", TripParamsDto(ids.outboundId!!, listOf(SegmentParamsDto(segment.bookingToken!!, segment.fares!![0].bookingToken!!, null)))).value()
        api.createCart("EUR", CartParamsDto(listOf(trip.id!!), null)).value()
    }

    /** Books and pays that cart signed in, then stores its tickets as the user's tickets; gives the order id. */
    fun booked(): String = runBlocking {
        val api = app.apiClient()
        app.userPreferences().setAuthInfo(api.createToken(LoginCredentialsDto("traveller@example.com", "secret123")).value())
        val fields = mapOf("first_name" to "Alex", "last_name" to "Berg", "email" to "traveller@example.com", "birthdate" to "1990-01-01")
        val order = api.createOrder("EUR", OrderParamsDto(cart().id!!, false, true, null,
            listOf(OrderCheckoutFieldParamsDto("primary_passenger", fields.map { OrderFieldParamsDto(it.key, it.value) })))).value().order!!
        ApiServer.paid = true
        try {
            api.createPayment(PaymentParamsDto("credit_card", "pm_" + order.id, order.id!!, null)).value()
        } finally {
            ApiServer.paid = false
        }
        app.ticketRepository().saveUserTickets(app.ticketMapper().mapOrder(api.retrieveOrder(order.id!!).value()))
        order.id!!
    }

    /** Records what the app tracks from now on, as "name {extras}". */
    fun tracked(): List<String> = mutableListOf<String>().also { list ->
        val recorder = object : Tracker {
            override fun trackView(view: TrackingView, extras: Map<String, Any?>?) { list += "${view.viewName} ${extras.orEmpty()}" }
            override fun trackEvent(event: TrackingEvent, extras: Map<String, Any?>?) { list += "${event.eventName} ${extras.orEmpty()}" }
        }
        (app as DaggerApplicationComponent).provideTrackerProvider = Provider { recorder }
    }
}
