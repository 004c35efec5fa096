/*
 * Tests the checkout deep link. The open helper launches a VIEW intent for a path on the test
 * server's base URL, limited to the app package. The next intent that activity starts shows where
 * the link led. A known cart leads to the booking overview, with the session's order and search
 * state filled from the cart. An empty or unknown cart id leads to the search. DeepLink.parseUrl
 * is also checked on its own.
 */
package fenrivik.feature.deeplinkprocessor

import android.content.Intent
import android.net.Uri
import fenrivik.Application
import fenrivik.TestApplication
import fenrivik.appPackage
import fenrivik.feature.deeplinkprocessor.presentation.DeepLink
import fenrivik.feature.trip.Orders
import fenrivik.launch
import fenrivik.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shared checkout link opens the booking overview with its cart. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkProcessorViewTest {

    private fun open(path: String) =
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(TestApplication.server.baseUrl + path)).setPackage(appPackage)).get()

    @Test
    fun aCheckoutLinkFetchesItsCartAndStartsTheBookingOverview() {
        // The cart's id goes into the link, and its first item's trip id is expected back as the
        // outbound trip.
        val cart = Orders.cart()

        val next = open("en-GB/checkout/v3/${cart.id}/overview?currency=EUR").nextStarted()

        assertEquals("fenrivik://booking/overview", next.data.toString())
        // The overview intent carries isDeepLinkNavigation set to true.
        assertTrue(next.getBooleanExtra("isDeepLinkNavigation", false))
        val session = Application.applicationComponent.sessionState()
        assertEquals(cart.id, session.orderState!!.cart!!.cartId)
        assertEquals(cart.cartItems!![0].tripId, session.orderState!!.outboundTrip!!.tripId)
        assertEquals("EUR", session.searchState!!.currency.code)
    }

    @Test
    fun aLinkWithoutACartOrWithAnUnknownOneGoesToTheSearch() {
        assertEquals("fenrivik://home/search", open("en-GB/checkout/v3//overview?currency=EUR").nextStarted().data.toString())
        // Both an empty id segment and the id cart0 lead to the search route, the second even
        // without a currency parameter.
        assertEquals("fenrivik://home/search", open("en-GB/checkout/v3/cart0/overview").nextStarted().data.toString())
    }

    @Test
    fun theLinkGivesTheCartAndAThreeLetterCurrency() {
        // The locale segment is optional and the path must end in checkout/v3/<id>/overview. A
        // currency is kept only with three letters: "CHF" is kept, while "EU" gives null, as does
        // a missing parameter.
        assertEquals(DeepLink.Checkout("c1", "CHF"), DeepLink.parseUrl("https://x/de-DE/checkout/v3/c1/overview?currency=CHF"))
        assertEquals(DeepLink.Checkout("c1", null), DeepLink.parseUrl("https://x/de-DE/checkout/v3/c1/overview?currency=EU"))
        assertEquals(DeepLink.Checkout("c1", null), DeepLink.parseUrl("https://x/checkout/v3/c1/overview"))
        assertNull(DeepLink.parseUrl("https://x/checkout/v3/c1"))
        assertNull(DeepLink.parseUrl("https://x/search/v3/c1/overview"))
    }
}
