/*
 * These functions build the itinerary widgets and return them only as their base interfaces.
 * Unsupported-connection widgets extend BoxWidget with a layout chosen per function and pass a
 * single leg to draw. Supported-connection widgets extend LineWidget and pass the previous and
 * next legs to draw. The leg and segment versions of the supported widget have the same code. Each
 * call returns a new instance.
 */
package fenrivik.widget.itinerary.widgets

import android.content.Context
import android.view.View

import com.squareup.picasso.Picasso

import fenrivik.model.LegModel
import fenrivik.widget.itinerary.R
import fenrivik.widget.itinerary.widgets.base.SupportedConnectionWidget
import fenrivik.widget.itinerary.widgets.base.TransportationWidget
import fenrivik.widget.itinerary.widgets.base.UnsupportedConnectionWidget

fun createUnsupportedLegConnectionWidget(context: Context): UnsupportedConnectionWidget =
        object : BoxWidget(R.layout.widget_unsupported_leg_connection, context), UnsupportedConnectionWidget {
            // The interface's view is the root provided by the base class, so callers attach the
            // same view that draw fills.
            override val view: View = root
            override fun render(model: LegModel) {
                draw(model)
            }
        }

fun createUnsupportedSegmentConnectionWidget(context: Context): UnsupportedConnectionWidget =
        object : BoxWidget(R.layout.widget_unsupported_segment_connection, context), UnsupportedConnectionWidget {
            override val view: View = root
            override fun render(model: LegModel) {
                draw(model)
            }
        }

fun createSupportedLegConnectionWidget(context: Context): SupportedConnectionWidget =
        object : LineWidget(context), SupportedConnectionWidget {
            override val view: View = root
            override fun render(prev: LegModel, next: LegModel) {
                draw(prev, next)
            }
        }

fun createSupportedSegmentConnectionWidget(context: Context): SupportedConnectionWidget =
        object : LineWidget(context), SupportedConnectionWidget {
            override val view: View = root
            override fun render(prev: LegModel, next: LegModel) {
                draw(prev, next)
            }
        }

/**
 * Callers get the TransportationWidget interface rather than TransportationLegWidget, and the
 * given Picasso instance loads the carrier logos.
 */
fun createTransportationWidget(context: Context,
                               picasso: Picasso): TransportationWidget =
        TransportationLegWidget(context, picasso)
