/*
 * Contract for a widget that exposes its view and renders two legs together.
 */
package fenrivik.widget.itinerary.widgets.base

import android.view.View

import fenrivik.model.LegModel

interface SupportedConnectionWidget {
    val view: View

    fun render(firstLeg: LegModel, secondLeg: LegModel)
}
