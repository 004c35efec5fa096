/*
 * Shows a booking step that sits between two fare purchases: it finds which of the outbound and
 * inbound fares is still unpaid and asks the user to book that one next. The presenter attaches in
 * onStart and detaches in onStop. While attached, it pushes models through render and navigation
 * through route. Every user action goes back to the presenter as a BookingIntermediateUiEvent
 * rather than being handled here.
 */
package fenrivik.feature.booking.intermediate.presentation

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.booking.intermediate.R
import fenrivik.feature.booking.intermediate.di.BookingIntermediateModule
import fenrivik.feature.booking.intermediate.di.DaggerBookingIntermediateComponent
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView
import fenrivik.widget.segment.summary.SegmentSummaryWidgetV3

class BookingIntermediateView : AppCompatActivity(), View<BookingIntermediateUiModel> {

    /**
     * These views are looked up lazily on first access, so they must not be read before
     * setContentView runs in onCreate.
     */
    val title: TextView by lazy { findViewById<TextView>(R.id.intermediate_toolbar) }
    val outboundSummary: SegmentSummaryWidgetV3 by lazy { findViewById<SegmentSummaryWidgetV3>(R.id.intermediate_outbound_segment) }
    val outboundIcon: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.intermediate_outbound_icon) }
    val outboundButton: android.view.View by lazy { findViewById<android.view.View>(R.id.intermediate_outbound_button) }
    val inboundSummary: SegmentSummaryWidgetV3 by lazy { findViewById<SegmentSummaryWidgetV3>(R.id.intermediate_inbound_segment) }
    val inboundIcon: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.intermediate_inbound_icon) }
    val inboundButton: android.view.View by lazy { findViewById<android.view.View>(R.id.intermediate_inbound_button) }

    val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    /**
     * The component is built on first use, and the same presenter instance is reused across every
     * attach and detach cycle of this activity.
     */
    val presenter: Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel> by lazy {
        DaggerBookingIntermediateComponent
            .builder()
            .applicationComponent(getApplicationComponent())
            .bookingIntermediateModule(BookingIntermediateModule())
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView(TrackingView.INTERMEDIATE_OVERVIEW)
        setContentView(R.layout.view_booking_intermediate)
        // A tap on the toolbar title is sent as the same Back event as the system back key.
        title.setOnClickListener { presenter.onUiEvent(BookingIntermediateUiEvent.Back) }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        // Detach happens before super.onStop, so the presenter stops rendering into this view
        // before it stops.
        presenter.onDetach()
        super.onStop()
    }

    /**
     * Back does not finish directly; the activity closes only when the presenter answers with
     * Route.NavigationBack.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookingIntermediateUiEvent.Back)
    }

    override fun render(model: BookingIntermediateUiModel) {
        // Only the first segment of each direction is shown and considered.
        val outboundSegment = model.outboundSegments[0]
        val inboundSegment = model.inboundSegments[0]
        // Tokens are checked in order, outbound then inbound, and the first one not yet paid is
        // kept. For example, if outbound "A" is in paidFareTokens and inbound "B" is not,
        // nextFareToBook is "B".
        val nextFareToBook = listOf(outboundSegment, inboundSegment)
            .map { it.selectedFare?.bookingToken }
            .first { it !in model.paidFareTokens }
            ?: throw IllegalStateException("NextFareToBook expected")
        // If outbound is not the next fare, it is already paid, so the inbound button and a check
        // icon on outbound are shown.
        if (outboundSegment.selectedFare?.bookingToken != nextFareToBook) {
            // away ticket purchase flow
            title.setText(R.string.intermediate_title_away_ticket)
            outboundButton.visibility = android.view.View.GONE
            inboundButton.visibility = android.view.View.VISIBLE
            outboundIcon.setImageResource(R.drawable.ic_check_green)
            inboundIcon.setImageResource(R.drawable.ic_warning_green)
        } else {
            title.setText(R.string.intermediate_title)
            inboundButton.visibility = android.view.View.GONE
            outboundButton.visibility = android.view.View.VISIBLE
            outboundIcon.setImageResource(R.drawable.ic_warning_green)
            inboundIcon.setImageResource(R.drawable.ic_check_green)
        }
        outboundSummary.render(outboundSegment)
        inboundSummary.render(inboundSegment)
        // Both listeners send the same token, but only the visible button can be tapped. They are
        // set again on each render, so the token always comes from the latest model.
        outboundButton.setOnClickListener {
            presenter.onUiEvent(BookingIntermediateUiEvent.BookNext(nextFareToBook))
        }
        inboundButton.setOnClickListener {
            presenter.onUiEvent(BookingIntermediateUiEvent.BookNext(nextFareToBook))
        }
    }

    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> finish()
            is Route.BookingOutclick -> startActivity(route.toIntent(this.packageName))
            else -> {}
        }
    }
}
