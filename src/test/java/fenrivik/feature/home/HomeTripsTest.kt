/*
 * Tests the trips tab of the home screen against the stub API server and the app's Dagger graph.
 * bookedOrder drives the API from sign-in through search, trip, cart, order and payment, so the
 * signed-in user owns a paid order. The screen tests then launch the HomeTrips route and use
 * settle to wait until the route text appears, because the list fills in asynchronously. The last
 * test calls the presenter's grouping directly on hand-built tickets, with no screen involved.
 * ApiServer.paid is static state shared across tests, so it is switched on only around the payment
 * call.
 */
package fenrivik.feature.home

import android.view.View
import fenrivik.Application
import fenrivik.R
import fenrivik.api.ApiResult
import fenrivik.api.model.PassengerDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.order.OrderCheckoutFieldParamsDto
import fenrivik.api.model.order.OrderFieldParamsDto
import fenrivik.api.model.order.OrderParamsDto
import fenrivik.api.model.payment.PaymentParamsDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.home.trips.di.DaggerHomeTripsComponent
import fenrivik.feature.home.trips.di.HomeTripsModule
import fenrivik.feature.home.trips.presentation.HomeTripsPresenter
import fenrivik.launch
import fenrivik.model.LegModel
import fenrivik.model.TicketModel
import fenrivik.model.TransportModel
import fenrivik.nextStarted
import fenrivik.texts
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import stubapi.ApiServer

/**
 * The trips tab, and how it sorts orders into sections.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTripsTest {

    /**
     * The application's Dagger component: the API client, user preferences, ticket repository and
     * presenter graph all come from here, so the tests see the same state the screens use.
     */
    private val component = Application.applicationComponent

    /**
     * A result that is not Success fails the cast, so a broken API step stops the test at that
     * step instead of later on a null.
     */
    private fun <T> ok(result: ApiResult<T>) = (result as ApiResult.Success).value

    /** Signs in and books a paid trip from München Hbf to Wien Hbf tomorrow, through the API. */
    private fun bookedOrder(): String = runBlocking {
        // runBlocking makes each suspend API call finish before the next one, and the block's last
        // value, the order id, is what the function returns.
        val api = component.apiClient()
        // The token is stored in the user preferences, which is the signed-in state that the trips
        // tab reads later.
        component.userPreferences().setAuthInfo(ok(api.createToken(LoginCredentialsDto("traveller@example.com", "secret123"))))
        // One-way search (null return date) for tomorrow between stops 31 and 91 for one
        // passenger, so the resulting trip counts as upcoming.
        val search = ok(api.createSearch(SearchParamsDto(31, "Node", 91, "Node", LocalDate.now().plusDays(1).toString(), null, listOf(PassengerDto(30, null)))))
        // Takes the first segment of the first result; the !! fails the test if the server returns
        // none.
        val segment = ok(api.retrieveSearch(search.outboundId!!, search.searchRequestId!!, "EUR")).results!![0].segments!![0]
        // The trip is built from the segment's booking token together with its first fare's token.
        val trip = ok(api.createTrip("EUR", TripParamsDto(search.outboundId!!, listOf(SegmentParamsDto(segment.bookingToken!!, segment.fares!![0].bookingToken!!, null)))))
        val cart = ok(api.createCart("EUR", CartParamsDto(listOf(trip.id!!), null)))
        // These fields are sent below as the checkout fields of the primary passenger.
        val fields = mapOf("first_name" to "Alex", "last_name" to "Berg", "email" to "traveller@example.com", "birthdate" to "01/01/1990")
        val order = ok(api.createOrder("EUR", OrderParamsDto(cart.id!!, false, true, null,
            listOf(OrderCheckoutFieldParamsDto("primary_passenger", fields.map { OrderFieldParamsDto(it.key, it.value) }))))).order!!
        // The stub server accepts the payment only while paid is true.
        ApiServer.paid = true
        try {
            ok(api.createPayment(PaymentParamsDto("card", "tok_${order.id}", order.id!!, null)))
        } finally {
            // Reset in finally so a failed payment call cannot leave paid switched on for later
            // tests.
            ApiServer.paid = false
        }
        // Returned so the tests can match it against the ticket repository and the details intent.
        order.id!!
    }

    @Test
    fun aSignedInUsersOrdersAreSyncedAndATripOpensItsDetails() {
        // This test needs a booked order, and bookedOrder leaves the user signed in.
        val orderId = bookedOrder()
        val home = launch(Route.HomeTrips.toIntent(appPackage)).get()
        // settle advances the main looper 100 ms on each poll until the route text appears.
        settle { "München Hbf - Wien Hbf" in home.texts() }
        // Once the route is shown, the synced tickets in the repository include the order that was
        // just booked.
        assertTrue(component.ticketRepository().readUserTickets().any { it.orderId == orderId })

        (home.window.decorView.withText("München Hbf - Wien Hbf")[0].parent as View).performClick()
        // The click above goes to the parent of the matching text view. The intent it starts
        // carries the trip-details deep link and the order id as an extra.
        val details = home.nextStarted()
        assertEquals("fenrivik://trip/details", details.data.toString())
        assertEquals(orderId, details.getStringExtra("order_id"))
    }

    @Test
    fun theTripsAreStillListedAfterTheScreenIsRecreated() {
        bookedOrder()
        val screen = launch(Route.HomeTrips.toIntent(appPackage))
        settle { "München Hbf - Wien Hbf" in screen.get().texts() }
        // recreate destroys the activity and builds a new one, and the second settle requires the
        // list to appear again.
        screen.recreate()
        settle { "München Hbf - Wien Hbf" in screen.get().texts() }
    }

    @Test
    fun aVisitorSeesTheEmptyTabAndIsAskedToSignIn() {
        // No order is booked and nobody signs in, so the tab shows its empty state.
        val home = launch(Route.HomeTrips.toIntent(appPackage)).get()
        settle { home.texts().containsAll(listOf("No upcoming trips", "Sign in to see your trips")) }
        // The sign-in button starts the login deep link.
        home.findViewById<View>(R.id.trips_login).performClick()
        assertEquals("fenrivik://auth/login", home.nextStarted().data.toString())
    }

    /**
     * A ticket with one train leg that leaves days from now and arrives an hour later; a negative
     * value for days puts the leg in the past.
     */
    private fun ticket(orderId: String, days: Long, cancelled: Boolean = false): TicketModel {
        val at = OffsetDateTime.now().plusDays(days)
        val leg = LegModel(at, "A", null, null, at.plusHours(1), "B", null, null, null, null, "RJ", TransportModel.Type.TRAIN, Duration.ofHours(1))
        return TicketModel(orderId, null, null, cancelled, listOf(), listOf(), listOf(leg), null)
    }

    @Test
    fun anOrderIsCancelledWhenAllItsTicketsAreAndPastWhenAllHaveArrived() {
        // The presenter is built through the feature's own component on top of the application
        // component, the same way the screen gets it.
        val presenter = DaggerHomeTripsComponent.builder().applicationComponent(component).homeTripsModule(HomeTripsModule()).build()
            .presenter() as HomeTripsPresenter
        // Orders are grouped by orderId. "return" has one past and one future leg, so it is
        // upcoming. "done" has only past legs, so it is past. "void" has every ticket cancelled,
        // so it is cancelled even though one leg is in the future. "partly void" has one cancelled
        // ticket and one live future ticket, so it is upcoming.
        val orders = presenter.groupTicketsByTrip(listOf(
            ticket("return", -2), ticket("return", 2),
            ticket("done", -1),
            ticket("void", 3, cancelled = true), ticket("void", -3, cancelled = true),
            ticket("partly void", 4, cancelled = true), ticket("partly void", 5)))

        assertEquals(listOf("return", "partly void"), orders.upcoming.map { it.orderId })
        assertEquals(listOf("done"), orders.past.map { it.orderId })
        assertEquals(listOf("void"), orders.cancelled.map { it.orderId })
        // Nobody signed in during this test, so the grouped result reports a logged-out state.
        assertTrue(orders.isLoggedIn.not())
    }
}
