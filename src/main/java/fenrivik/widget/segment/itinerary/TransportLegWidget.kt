/*
 * Inflates one itinerary-leg layout when the widget is created, and fills it from a LegModel on
 * each render call. Views, unit labels and formatters are looked up lazily on first use and then
 * reused for later renders. The carrier logo is loaded through Picasso. The duration line joins a
 * bolded hours-and-minutes part with a localized transport label. A missing carrier name is logged
 * remotely and then thrown, so callers must supply one.
 */
package fenrivik.widget.segment.itinerary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import fenrivik.extension.setVisible
import fenrivik.extension.log.logToRemote
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.model.LegModel
import fenrivik.model.TransportModel

import org.threeten.bp.format.DateTimeFormatter

class TransportLegWidget(
    private val context: Context,
    private val picasso: Picasso
) {
    /**
     * Inflated with a null parent, so the caller must attach view to a container, and the layout
     * root's XML layout params are not applied until then.
     */
    val view: ViewGroup = LayoutInflater.from(context).inflate(
        R.layout.widget_transport_leg, null
    ) as ViewGroup

    val departureTime by lazy { view.findViewById<TextView>(R.id.itinerary_departure_time) }
    val departureName by lazy { view.findViewById<TextView>(R.id.itinerary_departure_name) }
    val arrivalTime by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_time) }
    val arrivalNextDate by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_time_next_date) }
    val arrivalName by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_name) }
    val transportLine by lazy { view.findViewById<TransportLineView>(R.id.itinerary_transport_line) }
    val carrierData by lazy { view.findViewById<TextView>(R.id.itinerary_carrier_data) }
    val duration by lazy { view.findViewById<TextView>(R.id.itinerary_duration) }
    val carrierLogo by lazy { view.findViewById<ImageView>(R.id.itinerary_carrier_logo) }

    val hoursLabel by lazy { context.getString(R.string.general_hours_abbreviation) }
    val minutesLabel by lazy { context.getString(R.string.general_minute_abbreviation) }
    val dateFormat by lazy { DateTimeFormatter.ofPattern("dd MMM") }
    val timeFormat by lazy { DateTimeFormatter.ofPattern("HH:mm") }

    fun render(model: LegModel) {

        departureTime.text = model.departureAt.format(timeFormat)
        departureName.text = model.departureName

        transportLine.render(model.transportType)

        val iconUrl = model.carrierLogoUrl
        picasso.load(iconUrl).into(carrierLogo)
        val durationWithUnit = model.duration.toHoursAndMinutes(hoursLabel, minutesLabel, false)
        val transportName = getByTransportName(model.transportType)
        // For example, a duration part of length 7 followed by a label bolds characters 0 to 7
        // only. An unmapped transport type leaves the label empty, so the text ends in a trailing
        // space.
        val durationStr = "$durationWithUnit $transportName"
        // Only the duration part is shown in bold
        duration.text = createBoldSpannableString(durationStr, 0, durationWithUnit.length)

        // error throws IllegalStateException after departure, transport line, logo and duration
        // are already set, so the arrival fields keep their old values.
        val carrierName = model.carrierName ?: run {
            logToRemote("transportType: ${model.transportType}")
            error("carrierName should not be null")
        }

        carrierData.text = StringBuilder(carrierName)
            .append("\n")
            .append(model.transportName)
            .toString()

        // Only the day-of-month is compared. Departing on day 14 and arriving on day 15 shows the
        // date label, while arrival on day 14 of the next month hides it. setVisible runs on every
        // render, so a reused widget hides the label again.
        val arrivesOnOtherDay = model.departureAt.dayOfMonth != model.arrivalAt.dayOfMonth
        arrivalNextDate.setVisible(arrivesOnOtherDay)
        if (arrivesOnOtherDay) {
            arrivalNextDate.text = model.arrivalAt.format(dateFormat)
        }

        arrivalTime.text = model.arrivalAt.format(timeFormat)
        arrivalName.text = model.arrivalName
    }

    /**
     * Types not listed give null, which becomes an empty string without any resource lookup.
     */
    fun getByTransportName(type: TransportModel.Type) = when (type) {
        TransportModel.Type.PLANE -> R.string.trip_leg_details_by_plane_title
        TransportModel.Type.TRAIN -> R.string.trip_leg_details_by_train_title
        TransportModel.Type.RIDE_SHARE -> R.string.trip_leg_details_by_car_title
        TransportModel.Type.BUS -> R.string.trip_leg_details_by_bus_title
        else -> null
    }?.let { context.getString(it) }.orEmpty()
}
