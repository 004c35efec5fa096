/*
 * Robolectric tests of the trip screens for an order that Orders.booked books and stores. They
 * check the trip details and the calendar intent with its times in each station's zone, and that
 * details for an unknown order render without ending the process. They also check that a transport
 * line's second dot stays below the first after two renders. The last two cover the ticket's
 * documents screen, whose image loads and whose PDF opens in a registered viewer, and a guest
 * ticket without documents, which hides the open button.
 */
package fenrivik.feature.trip

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import fenrivik.Application
import fenrivik.appPackage
import fenrivik.common.presentation.Route
import fenrivik.feature.trip.ticket.R
import fenrivik.launch
import fenrivik.model.TransportModel
import fenrivik.nextStarted
import fenrivik.texts
import fenrivik.waitUntil
import fenrivik.widget.itinerary.internal.TransportLineView
import fenrivik.withoutExit
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The trip details, the ticket and its documents of a booked order. */
@RunWith(RobolectricTestRunner::class)
class TripViewsTest {

    @Test
    fun detailsShowTheTripAndAddToCalendarStartsTheCalendarWithItsTimes() {
        val details = launch(Route.TripDetails(Orders.booked()).toIntent(appPackage)).get()

        waitUntil { details.texts().contains("München Hbf - Wien Hbf") }
        assertTrue(details.texts().containsAll(listOf("06:20", "München Hbf", "10:20", "Wien Hbf", "Add to calendar")))
        details.findViewById<View>(fenrivik.feature.trip.details.R.id.trip_calendar).performClick()

        val calendar = details.nextStarted()
        val tomorrow = LocalDate.now().plusDays(1)
        // Begin is 06:20 tomorrow in Berlin and end is 10:20 tomorrow in Vienna, each turned into
        // epoch milliseconds, so the calendar receives instants rather than local clock times.
        assertEquals(tomorrow.atTime(6, 20).atZone(ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(tomorrow.atTime(10, 20).atZone(ZoneId.of("Europe/Vienna")).toInstant().toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun detailsOfAnOrderWithoutStoredTicketsRenderWithoutACrash() {
        // Set only after the render log line is seen; if the process exit ends the block early, it
        // stays false and the assertion fails.
        var rendered = false
        // A crash ends the app's process, which here ends the block.
        withoutExit {
            launch(Route.TripDetails("unknown").toIntent(appPackage))
            // The screen logs each render to the crash reports.
            waitUntil { ShadowLog.getLogsForTag("Crashlytics").any { it.msg.startsWith("TripDetailsView.render") } }
            rendered = true
        }
        assertTrue("crashed", rendered)
    }

    @Test
    fun aLegsLineKeepsItsEndDotAtTheBottomThroughEachRender() {
        val context = RuntimeEnvironment.getApplication()
        // As in a leg's layout: no transport type and no changeover yet.
        val line = TransportLineView(context)
        // The background gets bounds one large size wide and four times that tall.
        val width = context.resources.getDimensionPixelSize(fenrivik.widget.itinerary.R.dimen.size_large)
        line.background.setBounds(0, 0, width, 4 * width)

        // Two renders with different types in a row; the end dot has to stay at the bottom after
        // the second.
        line.render(TransportModel.Type.TRAIN)
        line.render(TransportModel.Type.BUS)
        val dots = mutableListOf<RectF>()
        // The canvas records every oval drawn, copying each rect so later changes to the passed
        // object do not alter the record; dots[1] must start below where dots[0] ends.
        line.background.draw(object : Canvas() {
            override fun drawOval(oval: RectF, paint: Paint) { dots += RectF(oval) }
        })
        assertTrue(dots.toString(), dots[1].top > dots[0].bottom)
    }

    @Test
    fun theTicketShowsItsBookingAndItsDocumentsAreFetchedAndOpened() {
        val ticket = launch(Route.TripTicket(Orders.booked(), 0).toIntent(appPackage)).get()
        waitUntil { ticket.texts().contains("Booking reference") }
        assertTrue(ticket.texts().containsAll(listOf("Open ticket", "06:20", "10:20", "Price", "Terms and conditions")))

        ticket.findViewById<View>(R.id.ticket_open).performClick()
        val documents = launch(ticket.nextStarted()).get()

        val image = documents.findViewById<ImageView>(fenrivik.feature.trip.documents.R.id.document_image)
        // Picasso hands its results over in batches, after a delay on the clock
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); image.drawable != null }
        // A viewer component registered for ACTION_VIEW on content URIs, so the PDF view intent
        // resolves to an activity.
        val pdfViewer = ComponentName("viewer", "viewer.Pdf")
        shadowOf(documents.packageManager).addActivityIfNotPresent(pdfViewer)
        shadowOf(documents.packageManager).addIntentFilterForActivity(pdfViewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        documents.findViewById<View>(fenrivik.feature.trip.documents.R.id.document_alternative_text).performClick()
        val viewer = documents.nextStarted()
        // The provider reports the PDF type, and the file at the URI's path under filesDir starts
        // with the %PDF header.
        assertEquals("application/pdf", documents.contentResolver.getType(viewer.data!!))
        // The provider's "documents" root is the app's documents folder
        assertEquals("%PDF", File(documents.filesDir, viewer.data!!.path!!).readText().take(4))
    }

    @Test
    fun aTicketWithoutDocumentsOffersNoneToOpen() {
        Orders.booked()
        // Copies of the booked user tickets are added as guest tickets with order id "guest" and
        // no documents, and the ticket screen opens one of them.
        Application.applicationComponent.ticketRepository().run { addGuestTickets(readUserTickets().map { it.copy(orderId = "guest", documents = listOf()) }) }

        val ticket = launch(Route.TripTicket("guest", 0).toIntent(appPackage)).get()

        waitUntil { ticket.texts().contains("Booking reference") }
        assertEquals(View.GONE, ticket.findViewById<View>(R.id.ticket_open).visibility)
    }
}
