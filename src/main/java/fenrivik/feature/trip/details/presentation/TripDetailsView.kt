/*
 * Shows the trips of one order as a screen, with a presenter built for the order id from the
 * launching intent. Clicks are turned into presenter UI events, and the presenter answers through
 * render and route. It is attached in onStart and detached in onStop. Each render rebuilds the
 * ticket list from scratch.
 */
package fenrivik.feature.trip.details.presentation

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.helpers.ConfirmationEventsHelper
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.log.logToRemote
import fenrivik.extension.setVisible
import fenrivik.feature.trip.details.R
import fenrivik.feature.trip.details.di.DaggerTripDetailsComponent
import fenrivik.feature.trip.details.di.TripDetailsModule
import fenrivik.feature.trip.details.presentation.widget.TripDetailsSegmentDetailsWidget
import fenrivik.feature.trip.details.presentation.widget.TripDetailsSegmentHeaderWidget
import fenrivik.getApplicationComponent
import fenrivik.tracking.TrackingView
import org.threeten.bp.OffsetDateTime

class TripDetailsView : AppCompatActivity(), View<TripDetailsUiModel> {

    val backButton by lazy { findViewById<android.view.View>(R.id.trip_title_back) }
    val titleView by lazy { findViewById<TextView>(R.id.trip_title) }
    val calendar by lazy { findViewById<android.view.View>(R.id.trip_calendar) }
    val container by lazy { findViewById<ViewGroup>(R.id.trip_details) }
    val orderId by lazy { intent.getStringExtra("order_id") }
    val tracker by lazy { getApplicationComponent(this).tracker() }
    /**
     * Built lazily, so each activity instance gets one presenter, created on first access.
     */
    val presenter by lazy {
        DaggerTripDetailsComponent.builder()
            .applicationComponent(getApplicationComponent(this))
            .tripDetailsModule(TripDetailsModule(orderId))
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView(TrackingView.TRIP_DETAILS)
        setContentView(R.layout.view_trip_details)
        backButton.setOnClickListener { presenter.onUiEvent(TripDetailsUiEvent.Up) }
        calendar.setOnClickListener { presenter.onUiEvent(TripDetailsUiEvent.AddToCalendar) }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        // Detaching before super.onStop mirrors attaching after super.onStart, so render and route
        // calls only arrive while the screen is started.
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: TripDetailsUiModel) {
        logToRemote("TripDetailsView.render: orderId: ${model.order.orderId}")
        logToRemote("TripDetailsView.render: tickets: ${model.order.tickets.size}")

        val tickets = model.order.tickets
        // The calendar button shows only if some non-cancelled ticket arrives after now; if every
        // ticket has already arrived or is cancelled, it is hidden.
        val hasUpcoming = tickets.any { OffsetDateTime.now().isBefore(it.arrivalAt) && !it.isCancelled }
        calendar.setVisible(hasUpcoming)
        // Clearing first keeps repeated renders from stacking duplicate widgets.
        container.removeAllViews()

        val firstTicket = model.order.tickets.firstOrNull()
        // Uses the first ticket in list order, before sorting; an empty order gives an empty
        // title.
        titleView.text = if (firstTicket != null) "%s - %s".format(firstTicket.departureName, firstTicket.arrivalName) else ""

        // The index given to Open is the position after sorting. For example, with tickets
        // departing at 10:00 and 08:00 in list order, the 08:00 ticket gets index 0.
        model.order.tickets
            .sortedBy { it.departureAt }
            .forEachIndexed { index, ticket ->

                // Add header
                container.addView(
                    TripDetailsSegmentHeaderWidget(this).apply { render(ticket) }.view
                )

                // Add details
                container.addView(
                    TripDetailsSegmentDetailsWidget(this)
                        .apply {
                            render(ticket)
                            onOpenClickListener = { presenter.onUiEvent(TripDetailsUiEvent.Open(orderId, index)) }
                            // A QR tap on a ticket without documents is ignored.
                            onQrClickListener = {
                                if (ticket.documents.isNotEmpty()) {
                                    presenter.onUiEvent(TripDetailsUiEvent.Documents(ticket.documents))
                                }
                            }
                        }
                        .view
                )
            }
    }

    override fun route(route: Route) {
        if (route is Route.NavigationUp) {
            // When this screen is the task root, the home trips screen is opened with
            // FLAG_ACTIVITY_CLEAR_TOP before finishing, so going up lands in the app rather than
            // leaving it.
            if (isTaskRoot) {
                startActivity(Route.HomeTrips.toIntent(packageName).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
            }
            finish()
        }

        // These routes build their own intents from the package name.
        if (route is Route.TripTicket || route is Route.TripDocument) {
            startActivity(route.toIntent(packageName))
        }

        if (route is Route.AddCalendar) {
            startActivity(ConfirmationEventsHelper.getCalendarIntent(this, route.orderModel, route.trips))
        }
    }
}
