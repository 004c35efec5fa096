/*
 * Inflates a single label and value row once; render fills both fields, and getView returns the
 * same root for a parent to attach.
 */
package fenrivik.feature.trip.ticket.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import fenrivik.feature.trip.ticket.R

class TripTicketDetailFieldWidget(context: Context) {
    private val view = LayoutInflater.from(context).inflate(
        R.layout.widget_ticket_details_field,
        null
    ) as ViewGroup
    private val fieldLabel = view.findViewById<TextView>(R.id.ticket_details_field_label)
    private val fieldValue = view.findViewById<TextView>(R.id.ticket_details_field_value)

    fun render(title: Int, value: String) {
        // The Int is a string resource id, which setText resolves to text.
        fieldLabel.setText(title)
        fieldValue.text = value
    }

    fun getView(): ViewGroup {
        return view
    }
}
