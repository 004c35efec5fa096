/*
 * Builds an expandable detail row whose body text, which may contain links, is shown or hidden by
 * tapping its title. The row's views are inflated once in the constructor and reused. Each render
 * call fills the text and sets up the toggle, and getView returns the same root for a parent to
 * attach.
 */
package fenrivik.feature.trip.ticket.presentation.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fenrivik.extension.collapseVertically
import fenrivik.extension.expandVertically
import fenrivik.feature.trip.ticket.R

class TripTicketDetailExpandableFieldWidget(
    private val context: Context
) {
    private val view = LayoutInflater.from(context).inflate(
        R.layout.widget_ticket_details_field_expandable,
        null
    ) as ViewGroup
    private val titleView: TextView = view.findViewById(R.id.ticket_details_field_expandable_title)
    private val contentView: TextView = view.findViewById<TextView>(R.id.ticket_details_field_expandable_text).apply {
        // Lets taps on link spans in the body text be followed.
        movementMethod = LinkMovementMethod.getInstance()
    }
    private val arrow: View = view.findViewById(R.id.ticket_details_field_expandable_arrow)

    fun render(title: Int, text: String) {
        render(title, SpannableString(text))
    }

    fun render(title: Int, text: Spanned) {
        contentView.text = text
        titleView.text = context.getString(title)
        // Each render call replaces this listener. The body's current visibility decides the
        // direction: the arrow turns to 180 degrees when the body expands and back to 0 when it
        // collapses.
        titleView.setOnClickListener {
            if (contentView.visibility == View.VISIBLE) {
                contentView.collapseVertically()
                arrow.animate().rotation(0f).start()
            } else {
                contentView.expandVertically()
                arrow.animate().rotation(180f).start()
            }
        }
    }

    fun getView(): ViewGroup {
        return view
    }
}
