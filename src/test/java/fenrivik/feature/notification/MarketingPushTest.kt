/*
 * Hands a push payload straight to the messaging service, then starts the app from its launcher
 * and follows the intents it starts. The launcher start is expected to start a deep-link screen
 * among its next two intents; that screen is launched by hand, and the intent it starts is the
 * push's destination. The payload's "u" entry holds JSON whose notification_type selects a
 * campaign page or a preset search. Because the push is stored and read on the next start, receive
 * must run before the launch.
 */
package fenrivik.feature.notification

import android.view.View
import android.widget.ImageView
import com.google.firebase.messaging.RemoteMessage
import fenrivik.Application
import fenrivik.TestApplication
import fenrivik.R
import fenrivik.feature.notification.zenvoto.SafeMobileEngageMessagingService
import fenrivik.launch
import fenrivik.launcherIntent
import fenrivik.model.StopModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A marketing push is kept, and the next start passes through the deep-link screen to the
 * campaign page or to the preset search.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPushTest {

    /**
     * Robolectric builds and creates the service, and onMessageReceived is called on it directly
     * with the data map, without any delivery through Firebase.
     */
    private fun receive(vararg data: Pair<String, String>) = Robolectric.buildService(SafeMobileEngageMessagingService::class.java)
        .create().get().onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    /** Starts the app and follows it to the deep-link screen. */
    private fun nextStartsDeepLinkScreen() = launch(launcherIntent()).get().run { listOf(nextStarted(), nextStarted()) }
        .first { it.data.toString() == "fenrivik://deeplink" }
        .let { launch(it).get() }

    /** Starts the app and follows it to the screen the push leads to. */
    private fun nextStartLeadsTo() = nextStartsDeepLinkScreen().nextStarted()

    @Test
    fun aCampaignPushOpensTheCampaignPage() {
        // The image is served by the test server, so the campaign header can load it.
        val image = "${TestApplication.server.baseUrl}logos/alpex.png"
        receive("u" to """{"notification_type":"GeneralInfo","navigation_title":"Offers"}""",
            "title" to "Winter sale", "body" to "Half price to the Alps", "image_url" to image)

        val campaign = launch(nextStartLeadsTo()).get()

        assertTrue(campaign.texts().containsAll(listOf("Offers", "Winter sale", "Half price to the Alps")))
        // The header image shows only when an image_url arrives with the push.
        assertEquals(View.VISIBLE, campaign.findViewById<ImageView>(R.id.campaign_image_header).visibility)
    }

    @Test
    fun aSearchPushPresetsTheSearchAndOpensItsResults() {
        val link = "fenrivik://search?departure_id=31&departure_name=M%C3%BCnchen&departure_type=node" +
            "&arrival_id=91&arrival_name=Wien&arrival_type=node&departure_on=2027-01-20&currency=EUR"
        receive("u" to """{"notification_type":"TripSearch","trip_search_url":"$link"}""")

        assertEquals("fenrivik://search/results", nextStartLeadsTo().data.toString())
        // The search state in the session was filled from the link before the results screen
        // opened.
        val search = Application.applicationComponent.sessionState().searchState!!
        // The stop takes its id and name from the link, and its third field is empty.
        assertEquals(StopModel.Node(31, "München", ""), search.departureStop)
        assertEquals("2027-01-20", search.outboundDate.toString())
    }

    @Test
    fun aSearchPushWithAMalformedDateClosesWithoutASearch() {
        // The month in departure_on is not zero-padded, so the date does not parse and no search
        // is started.
        val link = "fenrivik://search?departure_id=31&departure_name=M&departure_type=node" +
            "&arrival_id=91&arrival_name=W&arrival_type=node&departure_on=2027-1-20"
        receive("u" to """{"notification_type":"TripSearch","trip_search_url":"$link"}""")

        val screen = nextStartsDeepLinkScreen()
        waitUntil { screen.isFinishing }
        // The deep-link screen finishes without starting any screen.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aPushWhoseLinkIsNotJsonLeadsNowhere() {
        // The "u" entry is not valid JSON. The test only needs the deep-link screen to finish
        // without crashing.
        receive("u" to "{not json", "title" to "Winter sale")

        val screen = nextStartsDeepLinkScreen()
        waitUntil { screen.isFinishing }
    }
}
