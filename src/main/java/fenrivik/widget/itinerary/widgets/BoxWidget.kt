/*
 * Inflates a caller-chosen layout and fills it from one LegModel. One text view shows a "transfer
 * to" line with the arrival name in bold, and another shows the changeover text with the leg's
 * duration in bold. Before drawing, a leg that is neither TAXI nor WALK is reported through
 * logErrorWithReport, but the drawing still goes ahead.
 */
package fenrivik.widget.itinerary.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.model.LegModel
import fenrivik.model.TransportModel
import fenrivik.widget.itinerary.R
import fenrivik.widget.itinerary.error.WrongModelUsageReport
import fenrivik.widget.itinerary.internal.createBoldSpannableString

open class BoxWidget(
        layout: Int,
        context: Context
) {

    /**
     * Inflated without a parent, so whoever uses root must attach it.
     */
    val root: View = LayoutInflater.from(context).inflate(layout, null)

    /**
     * Both views are looked up on first use, so the layout passed in must contain these IDs.
     */
    private val arrivalName: TextView by lazy { root.findViewById<TextView>(R.id.itinerary_arrival_name) }
    private val changeoverTime: TextView by lazy { root.findViewById<TextView>(R.id.itinerary_changeover_time) }

    private val abbreviationHour = context.getString(R.string.general_hours_abbreviation)
    private val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)
    private val transferToText: String = context.getString(R.string.search_transfer_to)
    private val changeoverText: String = context.getString(R.string.trip_itinerary_changeover_time_text)


    fun draw(model: LegModel) {
        reportErrorIfModelIsWrong(model)
        val value = "$transferToText ${model.arrivalName}"
        // The bold range is the name's position inside the joined text. For a prefix "Transfer to"
        // and the name "Oslo", the start is 12 and the end is 16.
        val arrivalStart = value.indexOf(model.arrivalName)
        val arrivalEnd = arrivalStart + model.arrivalName.length
        arrivalName.text = value.createBoldSpannableString(arrivalStart, arrivalEnd)
        val duration = model.duration.toHoursAndMinutes(abbreviationHour, abbreviationMinute, false)
        val changeOver = "$changeoverText $duration"
        // The same technique as above bolds only the formatted duration after the changeover
        // label.
        val durationStart = changeOver.indexOf(duration)
        val durationEnd = durationStart + duration.length
        changeoverTime.text = changeOver.createBoldSpannableString(durationStart, durationEnd)
    }

    private fun reportErrorIfModelIsWrong(model: LegModel) {
        // The empty TAXI and WALK branches mark the accepted types, and only other types trigger
        // the report.
        when (model.transportType) {
            TransportModel.Type.TAXI -> {
            }
            TransportModel.Type.WALK -> {
            }
            else -> {
                logErrorWithReport(WrongModelUsageReport(this.javaClass, model.transportType.name))
            }
        }
    }
}
