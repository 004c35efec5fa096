/*
 * Fills a vertical layout with one child view per itinerary step, built from either a list of legs
 * or an array of segments. Each render call clears the children and then walks the input in order.
 * The init extension functions render each widget and add its view, so the order of the init calls
 * is the order on screen. Transport legs get a transportation widget followed by a joining widget
 * to the next leg. Connection legs get a separately styled widget with vertical margins, and a leg
 * whose type is in neither set adds no view.
 */
package fenrivik.widget.itinerary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.squareup.picasso.Picasso

import fenrivik.applicationComponent
import fenrivik.extension.setDefaultPadding
import fenrivik.model.LegModel
import fenrivik.model.SegmentModel
import fenrivik.model.TransportModel.Type.BUS
import fenrivik.model.TransportModel.Type.PLANE
import fenrivik.model.TransportModel.Type.RIDE_SHARE
import fenrivik.model.TransportModel.Type.TAXI
import fenrivik.model.TransportModel.Type.TRAIN
import fenrivik.model.TransportModel.Type.WALK
import fenrivik.widget.itinerary.widgets.createSupportedLegConnectionWidget
import fenrivik.widget.itinerary.widgets.createSupportedSegmentConnectionWidget
import fenrivik.widget.itinerary.widgets.createTransportationWidget
import fenrivik.widget.itinerary.widgets.createUnsupportedLegConnectionWidget
import fenrivik.widget.itinerary.widgets.createUnsupportedSegmentConnectionWidget
import fenrivik.widget.itinerary.widgets.base.SupportedConnectionWidget
import fenrivik.widget.itinerary.widgets.base.TransportationWidget
import fenrivik.widget.itinerary.widgets.base.UnsupportedConnectionWidget

class ItineraryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The lazy delegate means the application component is asked for Picasso only when the first
     * transport leg is drawn, and only transportation widgets receive it.
     */
    private val picasso: Picasso by lazy { applicationComponent.picasso() }

    init {
        orientation = VERTICAL
        setDefaultPadding(attrs, context.resources.getDimensionPixelOffset(R.dimen.size_xxlarge))
    }

    /**
     * Clearing first makes repeated renders replace the previous content instead of appending to
     * it.
     */
    fun render(models: List<LegModel>) {
        removeAllViews()
        drawLegs(models)
    }

    fun render(models: Array<SegmentModel>) {
        removeAllViews()
        drawSegments(models)
    }

    fun drawSegments(segments: Array<SegmentModel>) {
        // For segments [Transport A, Transport B, Connection C] this draws A's legs, a joiner from
        // A's last leg to B's first, B's legs, no joiner because C is a Connection, and then C's
        // first leg as an unsupported connection.
        segments.forEachIndexed { number, segment ->
            when (segment) {
                is SegmentModel.Connection -> drawConnection(segment)
                is SegmentModel.Transport -> {
                    drawLegs(segment.legs)
                    createSegmentConnectionIfNeeded(number, segments)
                }
            }
        }
    }

    fun drawConnection(connection: SegmentModel.Connection) {
        // A Connection segment with no legs adds nothing, and only its first leg is ever shown.
        val leg = connection.legs.firstOrNull() ?: return
        createUnsupportedSegmentConnectionWidget(context).init(leg)
    }

    fun drawLegs(legs: List<LegModel>) {
        legs.forEachIndexed { number, leg ->
            when {
                leg.isConnectionLeg() -> createUnsupportedLegConnectionWidget(context).init(leg)
                leg.isTransportLeg() -> {
                    createTransportationWidget(context, picasso).init(leg)
                    createLegConnectionIfNeeded(number, legs)
                }
            }
        }
    }

    /**
     * Looks segments up by index, so the last segment, whose next index is past the end, gets no
     * joiner. An empty legs list on either side also skips it.
     */
    fun createSegmentConnectionIfNeeded(
            currentSegmentNumber: Int,
            segments: Array<SegmentModel>
    ) {
        val current: SegmentModel = segments.getOrNull(currentSegmentNumber) ?: return
        val next: SegmentModel = segments.getOrNull(currentSegmentNumber + 1) ?: return

        if (next is SegmentModel.Connection) return // don't show supported leg behind unsupported one

        val currentLastLeg: LegModel = current.legs.lastOrNull() ?: return
        val nextFirstLeg: LegModel = next.legs.firstOrNull() ?: return
        createSupportedSegmentConnectionWidget(context).init(currentLastLeg, nextFirstLeg)
    }

    /**
     * For legs [TRAIN, BUS, WALK] this adds TRAIN, a TRAIN-to-BUS joiner, BUS, no joiner because
     * WALK is a connection leg, and then the WALK widget.
     */
    fun createLegConnectionIfNeeded(currentLegNumber: Int, legs: List<LegModel>) {
        val current: LegModel = legs.getOrNull(currentLegNumber) ?: return
        val next: LegModel = legs.getOrNull(currentLegNumber + 1) ?: return

        if (next.isConnectionLeg()) return // don't show supported leg behind unsupported one
        createSupportedLegConnectionWidget(context).init(current, next)
    }

    fun SupportedConnectionWidget.init(previous: LegModel, next: LegModel) {
        render(previous, next)
        addView(view)
    }

    fun TransportationWidget.init(leg: LegModel) {
        render(leg)
        addView(view)
    }

    /**
     * The margin is applied before addView, so the view joins the layout with these params.
     */
    fun UnsupportedConnectionWidget.init(leg: LegModel) {
        render(leg)
        updateMargin(view)
        addView(view)
    }

    /**
     * Replaces any params the view already had with full width, wrapped height and equal top and
     * bottom margins of the large size.
     */
    fun updateMargin(view: View) {
        val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.size_large)
        params.topMargin = params.bottomMargin

        view.layoutParams = params
    }

    /**
     * TAXI and WALK legs are drawn as connections, not as transport.
     */
    fun LegModel.isConnectionLeg(): Boolean {
        val type = transportType
        return type == TAXI || type == WALK
    }

    fun LegModel.isTransportLeg(): Boolean {
        val type = transportType
        return type == BUS
                || type == PLANE
                || type == RIDE_SHARE
                || type == TRAIN
    }
}
