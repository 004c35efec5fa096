/*
 * Fills one inflated transport-leg layout from a LegModel: departure and arrival times and names,
 * the transport line, the carrier logo loaded through Picasso, a duration line and carrier
 * details. The layout is inflated once at construction, and the child views, labels and formatters
 * resolve lazily on first use and are then reused, so render can run again on the same instance.
 * The arrival date shows only when arrival falls on a later day than departure. Render fails with
 * an exception when carrierName is null.
 */
package fenrivik.widget.itinerary.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import fenrivik.extension.setVisible
import fenrivik.extension.log.logToRemote
import fenrivik.extension.org.threeten.bp.getDayDifference
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.model.LegModel
import fenrivik.model.TransportModel
import fenrivik.widget.itinerary.R
import fenrivik.widget.itinerary.internal.TransportLineView
import fenrivik.widget.itinerary.internal.createBoldSpannableString
import fenrivik.widget.itinerary.widgets.base.TransportationWidget

import org.threeten.bp.format.DateTimeFormatter

class TransportationLegWidget(private val context: Context,
                              private val picasso: Picasso) : TransportationWidget {
    private val departureTime: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_departure_time) }
    private val departureName: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_departure_name) }
    private val arrivalTime: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_time) }
    private val arrivalDate: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_date) }
    private val arrivalName: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_name) }
    private val transportLine: TransportLineView by lazy { view.findViewById<TransportLineView>(R.id.itinerary_transport_line) }
    private val carrierData: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_carrier_data) }
    private val duration: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_duration) }
    private val carrierLogo: ImageView by lazy { view.findViewById<ImageView>(R.id.itinerary_carrier_logo) }

    private val hoursLabel: String by lazy { context.getString(R.string.general_hours_abbreviation) }
    private val minutesLabel: String by lazy { context.getString(R.string.general_minute_abbreviation) }

    /**
     * The formatters are built once and shared by every render; "dd MMM" gives day and short month
     * name, "HH:mm" gives a 24-hour time.
     */
    private val dateFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("dd MMM") }
    private val timeFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("HH:mm") }


    /**
     * The layout is inflated without a parent, so layout params set on its root element are not
     * applied until a caller adds the view to a container; every lazy lookup above searches this
     * view.
     */
    override val view: View = LayoutInflater.from(context).inflate(R.layout.widget_transport_leg, null)

    override fun render(model: LegModel) {
        departureTime.text = model.departureAt.format(timeFormat)
        departureName.text = model.departureName
        transportLine.render(model.transportType)
        picasso.load(model.carrierLogoUrl).into(carrierLogo)

        // The duration string is measured before the transport phrase is appended, so only that
        // prefix is bolded; if durationValue is 6 characters long, characters 0 to 5 are bold and
        // the space and phrase stay plain.
        val durationValue = model.duration.toHoursAndMinutes(hoursLabel, minutesLabel, false)
        val durationText = durationValue +
                " " + getByTransportName(model.transportType)

        // Only the duration part is shown in bold
        duration.text = durationText.createBoldSpannableString(start = 0,
                end = durationValue.length)

        // The also block runs only when carrierName is null, so the remote log of the transport
        // type is sent just before error throws IllegalStateException, and the rest of render is
        // skipped.
        val sb = StringBuilder(model.carrierName ?: error("carrierName should not be null".also { logToRemote("transportType: ${model.transportType}") }))

        // A blank transportName adds no second line, leaving only the carrier name.
        if (model.transportName.isNotBlank()) {
            sb
                    .append("\n")
                    .append(model.transportName)
        }
        carrierData.text = sb.toString()

        renderArrivalDate(model)
        arrivalTime.text = model.arrivalAt.format(timeFormat)
        arrivalName.text = model.arrivalName
    }

    /**
     * Types without a mapped string resource produce an empty string, so the duration line then
     * ends with a trailing space.
     */
    private fun getByTransportName(type: TransportModel.Type) =
            when (type) {
                TransportModel.Type.BUS -> R.string.trip_leg_details_by_bus_title
                TransportModel.Type.PLANE -> R.string.trip_leg_details_by_plane_title
                TransportModel.Type.TRAIN -> R.string.trip_leg_details_by_train_title
                TransportModel.Type.RIDE_SHARE -> R.string.trip_leg_details_by_car_title
                else -> null
            }?.run { context.getString(this) } ?: ""

    private fun renderArrivalDate(model: LegModel) {
        // Any positive value from getDayDifference shows the date, for example 1 for an arrival on
        // the day after departure; zero or negative hides it.
        val isDayArrivalNextDay = (model.arrivalAt.getDayDifference(model.departureAt) > 0)
        arrivalDate.setVisible(isDayArrivalNextDay)
        // The text is set only when visible, so a hidden date keeps whatever text an earlier
        // render left.
        if (isDayArrivalNextDay) {
            arrivalDate.text = model.arrivalAt.format(dateFormat)
        }
    }
}
