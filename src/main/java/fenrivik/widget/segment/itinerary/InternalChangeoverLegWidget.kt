/*
 * Builds the row shown between two consecutive transport legs. render draws a connecting line for
 * the two transport types and a changeover-time text whose duration part is bold. The wait is the
 * gap from the earlier leg's arrival to the later leg's departure, formatted with hour and minute
 * abbreviations read from resources at construction. If either leg is not a train, bus, plane or
 * ride share, an error report is logged, but rendering does not stop.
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
import org.threeten.bp.Duration

class InternalChangeoverLegWidget(context: Context) {

    val changeText: String = context.getString(R.string.trip_itinerary_changeover_time_text)

    val abbreviationHour = context.getString(R.string.general_hours_abbreviation)

    val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)

    val view: ViewGroup =
            LayoutInflater.from(context).inflate(R.layout.widget_internal_changeover, null) as ViewGroup

    val line: TransportLineView by lazy { view.findViewById<TransportLineView>(R.id.itinerary_changeover_line) }

    val changeoverTime: TextView by lazy { view.findViewById<TextView>(R.id.itinerary_changeover_time) }

    fun render(prev: LegModel, next: LegModel) {
        // Both legs are checked separately, so a single call can log up to two reports.
        reportErrorIfModelIsWrong(prev)
        reportErrorIfModelIsWrong(next)
        line.render(prev.transportType, next.transportType)

        // For example, an arrival at 10:15 and a departure at 10:50 give 35 minutes. The argument
        // order matters, because swapping the two would give a negative duration.
        val change = Duration.between(prev.arrivalAt, next.departureAt)
        val formattedDuration = change.toHoursAndMinutes(abbreviationHour, abbreviationMinute, false)

        val fullText = "$changeText $formattedDuration"
        // The bold range covers only the formatted duration that follows the label and a space.
        val start = fullText.indexOf(formattedDuration)
        val end = start + formattedDuration.length
        changeoverTime.text = createBoldSpannableString(fullText, start, end)
    }

    fun reportErrorIfModelIsWrong(model: LegModel) {
        when (model.transportType) {
            Type.TRAIN, Type.BUS, Type.PLANE, Type.RIDE_SHARE -> {
            }
            else -> logErrorWithReport( WrongModelUsageReport(InternalChangeoverLegWidget::class.java, model.transportType.name))
        }
    }

}
