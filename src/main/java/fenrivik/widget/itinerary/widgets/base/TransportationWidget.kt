/*
 * Contract for a widget that exposes its view and renders one leg.
 */
package fenrivik.widget.itinerary.widgets.base

import android.view.View

import fenrivik.model.LegModel

interface TransportationWidget {
    val view: View

    fun render(leg: LegModel)
}
