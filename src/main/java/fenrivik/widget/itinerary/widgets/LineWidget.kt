/*
 * Inflates the changeover layout and renders the gap between two consecutive legs. It draws a
 * TransportLineView line, the waiting time between the previous leg's arrival and the next leg's
 * departure with the time in bold, and the next departure date. The date is shown only when the
 * shared day-difference helper finds the departure on a later day. Each leg whose type is not
 * TRAIN, BUS, PLANE or RIDE_SHARE is reported through logErrorWithReport, and drawing continues
 * anyway. Views are looked up lazily, on the first draw.
 */
package fenrivik.widget.itinerary.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.org.threeten.bp.getDayDifference
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.extension.setVisible
import fenrivik.model.LegModel
import fenrivik.model.TransportModel
import fenrivik.widget.itinerary.R
import fenrivik.widget.itinerary.error.WrongModelUsageReport
import fenrivik.widget.itinerary.internal.TransportLineView
import fenrivik.widget.itinerary.internal.createBoldSpannableString
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter

open class LineWidget(
        context: Context
) {

    val root: View = LayoutInflater.from(context).inflate(R.layout.widget_internal_changeover, null)

    private val line: TransportLineView by lazy { root.findViewById<TransportLineView>(R.id.itinerary_changeover_line) }
    private val changeoverTime: TextView by lazy { root.findViewById<TextView>(R.id.itinerary_changeover_time) }
    private val nextLegDepartureDate: TextView by lazy { root.findViewById<TextView>(R.id.itinerary_next_leg_departure_date) }

    private val abbreviationHour = context.getString(R.string.general_hours_abbreviation)
    private val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)
    /**
     * With the pattern "dd MMM", a date renders as a zero-padded day and a short month name, for
     * example "05 Mar", in the default locale.
     */
    private val dateFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("dd MMM") }
    private val changeText: String = context.getString(R.string.trip_itinerary_changeover_time_text)

    fun draw(prev: LegModel, next: LegModel) {
        reportErrorIfModelIsWrong(prev)
        reportErrorIfModelIsWrong(next)
        renderDepartureDate(prev, next)
        // When the two legs share a type, the line is drawn in that type. Otherwise it is drawn as
        // a neutral changeover, as handled in TransportLineView.
        line.render(prev.transportType, next.transportType)
        // The waiting time runs from the previous arrival to the next departure. An arrival at
        // 10:15 and a departure at 11:45 give one hour and thirty minutes.
        val duration = Duration.between(prev.arrivalAt, next.departureAt).toHoursAndMinutes(abbreviationHour, abbreviationMinute, false)
        val changeOver = "$changeText $duration"
        val durationStart = changeOver.indexOf(duration)
        val durationEnd = durationStart + duration.length
        changeoverTime.text = changeOver.createBoldSpannableString(durationStart, durationEnd)
    }

    private fun reportErrorIfModelIsWrong(model: LegModel) {
        when (model.transportType) {
            // The four empty branches list the accepted types, and everything else falls through
            // to the report.
            TransportModel.Type.TRAIN -> {
            }
            TransportModel.Type.BUS -> {
            }
            TransportModel.Type.PLANE -> {
            }
            TransportModel.Type.RIDE_SHARE -> {
            }
            else -> {
                logErrorWithReport(WrongModelUsageReport(this.javaClass, model.transportType.name))
            }
        }
    }

    private fun renderDepartureDate(prev: LegModel, next: LegModel) {
        // The date appears only when getDayDifference returns a positive number of days.
        val visible = next.departureAt.getDayDifference(prev.arrivalAt) > 0
        nextLegDepartureDate.setVisible(visible, true)
        // Text is set only when the view is visible, so a hidden view keeps whatever date it held
        // before.
        if (visible) {
            nextLegDepartureDate.text = next.departureAt.format(dateFormat)
        }
    }
}
