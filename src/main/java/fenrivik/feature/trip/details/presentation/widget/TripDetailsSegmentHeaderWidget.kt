/*
 * Renders the date header of a trip segment. It shows one formatted date when departure and
 * arrival share a day of year, otherwise a departure-to-arrival range.
 */
package fenrivik.feature.trip.details.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import fenrivik.feature.trip.details.R
import fenrivik.model.TicketModel

import org.threeten.bp.format.DateTimeFormatter

class TripDetailsSegmentHeaderWidget(context: Context) {

    /**
     * The pattern yields a short weekday, the day number and a short month name, in the default
     * locale.
     */
    private val formatter = DateTimeFormatter.ofPattern("EEE, d MMM")

    val view: View = LayoutInflater.from(context).inflate(R.layout.widget_trip_details_segment_header, null)

    val headerText: TextView by lazy { view.findViewById<TextView>(R.id.trip_segment_header_text) }

    fun render(model: TicketModel) {
        headerText.text = if (model.departureAt.dayOfYear == model.arrivalAt.dayOfYear) {
            formatter.format(model.departureAt)
        } else {
            "${formatter.format(model.departureAt)} - ${formatter.format(model.arrivalAt)}"
        }
    }
}
