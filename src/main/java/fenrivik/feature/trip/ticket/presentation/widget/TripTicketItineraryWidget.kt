/*
 * Builds a ticket's itinerary block by inflating one segment view per ticket model and appending
 * each to a shared root. With one ticket, the segment's details are shown open. With several, a
 * warning banner appears, a separator precedes each segment, and each segment gets a tappable
 * header that collapses or expands its details.
 */
package fenrivik.feature.trip.ticket.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import fenrivik.extension.collapseVertically
import fenrivik.extension.expandVertically
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.feature.trip.ticket.R
import fenrivik.model.TicketModel
import fenrivik.widget.itinerary.ItineraryWidget
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class TripTicketItineraryWidget(private val context: Context) {
    private val inflater = LayoutInflater.from(context)
    private val view = inflater.inflate(
        R.layout.widget_ticket_itinerary, null
    ) as ViewGroup
    /**
     * Prints the abbreviated weekday, the day of month, the abbreviated month and then 24-hour
     * time, so five past two in the afternoon ends in 14:05.
     */
    private val formatter = DateTimeFormatter.ofPattern("EEE, d MMM, HH:mm")
    private val abbreviationHour = context.getString(R.string.general_hours_abbreviation)
    private val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)

    fun bindSegment(
        model: TicketModel,
        displayTitle: Boolean
    ): View {
        val segmentView = inflater.inflate(R.layout.widget_ticket_segment, null) as ViewGroup
        val container = segmentView.findViewById<ViewGroup>(R.id.ticket_details_container)
        val itinerary = segmentView.findViewById<ItineraryWidget>(R.id.ticket_segment_itinerary)
        // Legs are ordered by departure time to find the route's two endpoints. An empty legs list
        // makes first() throw NoSuchElementException.
        val firstLeg = model.legs.sortedBy { it.departureAt }.first()
        val lastLeg = model.legs.sortedBy { it.departureAt }.last()
        val title = segmentView.findViewById<TextView>(R.id.ticket_segment_title).apply {
            // Reads as the departure name, then the lowercased connecting word from resources,
            // then the arrival name.
            text = String.format(
                "%s %s %s",
                firstLeg.departureName,
                this@TripTicketItineraryWidget.context.getString(R.string.general_to_text).toLowerCase(Locale.ROOT),
                lastLeg.arrivalName
            )
        }
        itinerary.render(model.legs)
        segmentView.findViewById<TextView>(R.id.ticket_segment_duration).text = model.duration.toHoursAndMinutes(
            abbreviationHour,
            abbreviationMinute
        )
        segmentView.findViewById<TextView>(R.id.ticket_segment_departure).text = formatter.format(model.departureAt)
        segmentView.findViewById<TextView>(R.id.ticket_segment_arrival).text = formatter.format(model.arrivalAt)
        // This view is only ever made visible, never hidden, because every call inflates a fresh
        // segment.
        if (model.isCancelled) {
            segmentView.findViewById<View>(R.id.ticket_segment_cancelled).visibility = View.VISIBLE
        }

        // When displayTitle is true (one ticket), the details are open and the header is hidden,
        // so nothing can collapse. When it is false, the details start hidden behind a visible
        // header.
        container.visibility = if (displayTitle) View.VISIBLE else View.GONE
        title.visibility = if (displayTitle) View.GONE else View.VISIBLE
        title.setOnClickListener {
            // Afterwards the arrow points down if the details collapsed and up if they expanded.
            if (container.visibility == View.VISIBLE) {
                container.collapseVertically()
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                container.expandVertically()
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            }
        }

        return segmentView
    }

    fun render(ticketModels: List<TicketModel>) {
        // Only exactly one ticket counts as the single layout. An empty list takes the
        // multi-ticket path and still shows the warning.
        val displayTitle = ticketModels.size == 1

        if (!displayTitle) {
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_warning_grey)
            view.findViewById<View>(R.id.ticket_itinerary_warning).visibility = View.VISIBLE
            // The icon goes in the top compound drawable slot, so it sits above the text.
            view.findViewById<TextView>(R.id.ticket_itinerary_warning_icon).setCompoundDrawablesWithIntrinsicBounds(
                null,
                icon,
                null,
                null
            )
        }

        // Views are appended without clearing the root, so calling render again adds another full
        // set of segments.
        ticketModels.forEach { ticketModel ->
            if (!displayTitle) {
                view.addView(inflater.inflate(R.layout.widget_ticket_separator, null))
            }
            view.addView(bindSegment(ticketModel, displayTitle))
        }
    }

    fun getView(): ViewGroup {
        return view
    }
}
