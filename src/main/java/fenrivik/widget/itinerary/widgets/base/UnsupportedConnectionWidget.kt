/*
 * Contract for a widget that exposes its view and renders one leg by itself.
 */
package fenrivik.widget.itinerary.widgets.base

import android.view.View

import fenrivik.model.LegModel

interface UnsupportedConnectionWidget {
    val view: View

    fun render(leg: LegModel)
}
