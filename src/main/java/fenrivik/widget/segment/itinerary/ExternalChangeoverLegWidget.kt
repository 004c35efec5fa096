/*
 * Builds the row shown for a walking or taxi leg. Each instance inflates its layout once, and
 * render fills two text views: a transfer-to line and a changeover-time line, each with its
 * variable part in bold. The localized strings are read from resources at construction, and the
 * text views are looked up lazily on first use. A leg of any other transport type is still
 * rendered but is also logged as an error report.
 */
package fenrivik.widget.segment.itinerary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.model.LegModel
import fenrivik.model.TransportModel.Type
import fenrivik.widget.segment.itinerary.error.WrongModelUsageReport

class ExternalChangeoverLegWidget(context: Context) {

    val abbreviationHour = context.getString(R.string.general_hours_abbreviation)

    val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)

    val transferToText = context.getString(R.string.search_transfer_to)

    val changeoverText = context.getString(R.string.trip_itinerary_changeover_time_text)

    /**
     * Inflated with no parent, so the caller must add this view to a container and give it layout
     * params.
     */
    val view = LayoutInflater.from(context).inflate(R.layout.widget_external_changeover, null) as ViewGroup

    val arrivalName: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_arrival_name) }

    val changeoverTime: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_changeover_time) }

    fun render(model: LegModel) {
        reportErrorIfModelIsWrong(model)

        val fullArrivalNameString = "$transferToText ${model.arrivalName}"
        // Finds the name inside the joined string to bound the bold span. For example, a
        // 2-character prefix plus a space puts a 4-character name at 3 until 7.
        val arrivalStart = fullArrivalNameString.indexOf(model.arrivalName)
        val arrivalEnd = arrivalStart + model.arrivalName.length
        arrivalName.text = createBoldSpannableString(fullArrivalNameString, arrivalStart, arrivalEnd)

        // The duration is taken straight from the leg, whereas the internal changeover computes
        // its duration from two legs.
        val changeoverTimeFormatted = model.duration.toHoursAndMinutes(abbreviationHour, abbreviationMinute, false)
        val fullChangeoverTimeString = "$changeoverText $changeoverTimeFormatted"
        val changeoverStart = fullChangeoverTimeString.indexOf(changeoverTimeFormatted)
        val changeoverEnd = changeoverStart + changeoverTimeFormatted.length
        changeoverTime.text = createBoldSpannableString(fullChangeoverTimeString, changeoverStart, changeoverEnd)
    }

    /**
     * Only TAXI and WALK pass. Any other type is reported, but rendering still goes ahead.
     */
    fun reportErrorIfModelIsWrong(model: LegModel) {
        when (model.transportType) {
            Type.TAXI, Type.WALK -> {
            }
            else -> logErrorWithReport(WrongModelUsageReport(ExternalChangeoverLegWidget::class.java, model.transportType.name))
        }
    }
}
