/*
 * Builds one trip segment card from an inflated layout and fills it from a TicketModel. render
 * passes the legs to the itinerary widget, formats the duration, toggles the cancelled label and
 * QR icon, and wires clicks to two callback properties. Child views are looked up lazily on first
 * access.
 */
package fenrivik.feature.trip.details.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.feature.trip.details.R
import fenrivik.model.TicketModel
import fenrivik.widget.itinerary.ItineraryWidget

class TripDetailsSegmentDetailsWidget(context: Context) {

    /**
     * Read once at construction, so render can format durations without needing a Context.
     */
    private val abbreviationHour = context.getString(R.string.general_hours_abbreviation)

    private val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)

    /**
     * Inflated with no parent, so the caller must attach it to a container itself.
     */
    val view: ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.widget_trip_details_segment, null) as ViewGroup

    val detailsContainer: ViewGroup by lazy { view.findViewById<ViewGroup>(R.id.trip_segment_details) }

    val itinerary: ItineraryWidget by lazy { view.findViewById<ItineraryWidget>(R.id.trip_segment_legs) }

    val cancelled: TextView by lazy { view.findViewById<TextView>(R.id.trip_segment_cancelled) }

    val qrCode: ImageView by lazy { view.findViewById<ImageView>(R.id.trip_segment_qr) }

    val duration: TextView by lazy { view.findViewById<TextView>(R.id.trip_segment_duration) }

    fun render(model: TicketModel) {
        itinerary.render(model.legs)
        duration.text = model.duration.toHoursAndMinutes(abbreviationHour, abbreviationMinute)
        cancelled.visibility = if (model.isCancelled) View.VISIBLE else View.GONE
        // The QR icon shows only for a ticket that is not cancelled and has at least one document;
        // a cancelled ticket with two documents still hides it.
        qrCode.visibility = if (model.isCancelled || model.documents.isEmpty()) View.GONE else View.VISIBLE
        // The lambdas read the callback properties at click time, so callbacks assigned after
        // render still take effect.
        qrCode.setOnClickListener { onQrClickListener.invoke() }
        detailsContainer.setOnClickListener { onOpenClickListener.invoke() }
    }

    var onOpenClickListener: () -> Unit = {}

    var onQrClickListener: () -> Unit = {}
}
