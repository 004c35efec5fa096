/*
 * A vertical list view that turns an ordered list of legs into one row per leg, plus extra rows
 * for changeovers. render clears the old children and then walks the legs in order. A taxi or walk
 * leg becomes an external changeover row. A bus, plane, ride share or train leg becomes a
 * transport row, and if a following leg exists and is not a taxi or walk, an internal changeover
 * row showing the wait between the two legs is added after it. Legs of any other type produce no
 * row. Each row widget is created fresh, and only its view is kept.
 */
package fenrivik.widget.segment.itinerary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import fenrivik.extension.setDefaultPadding
import fenrivik.applicationComponent
import fenrivik.model.LegModel
import fenrivik.model.TransportModel.Type

class SegmentItineraryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = VERTICAL

        val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.size_xxlarge)
        setDefaultPadding(attrs, defaultPadding)
    }

    /**
     * Lazy, so the application component is asked for Picasso only when the first transport row is
     * built.
     */
    private val picasso: Picasso by lazy { applicationComponent.picasso() }

    fun render(models: List<LegModel>) {
        // Clearing first means that calling render again with a new list replaces the rows instead
        // of appending to them.
        removeAllViews()
        // Despite its name, this holds the list size, not the last index, and serves as the
        // exclusive bound for nextIndex.
        val lastIndex = models.size

        models.forEachIndexed { index, model ->
            if (isExternalChangeoverLeg(model)) {
                addView(createExternalChangeoverLeg(model))

            } else if (isTransportLeg(model)) {
                addView(createTransportLeg(model))

                val internalChangeoverView = createInternalChangeoverLegIfNeeded(model, models, index, lastIndex)
                if (internalChangeoverView != null) addView(internalChangeoverView)
            }
        }
    }

    fun createInternalChangeoverLegIfNeeded(previousChangeoverLeg: LegModel, models: List<LegModel>, index: Int, lastIndex: Int): View? {
        val nextIndex = index + 1
        // The final leg has no successor and so gets no changeover. For example, with 3 legs,
        // index 2 gives nextIndex 3, which is at least 3, so the method returns null.
        if (nextIndex >= lastIndex) return null

        val nextLeg = models[nextIndex]
        // A taxi or walk successor renders its own external row, so no internal row is inserted
        // before it.
        if (isExternalChangeoverLeg(nextLeg)) return null

        val changeOverLeg = InternalChangeoverLegWidget(context = context)
        changeOverLeg.render(previousChangeoverLeg, nextLeg)
        return changeOverLeg.view
    }

    fun isExternalChangeoverLeg(model: LegModel): Boolean {
        return when (model.transportType) {
            Type.TAXI, Type.WALK -> true
            else -> false
        }
    }

    fun isTransportLeg(model: LegModel): Boolean {
        return when (model.transportType) {
            Type.BUS, Type.PLANE, Type.RIDE_SHARE, Type.TRAIN -> true
            else -> false
        }
    }

    fun createTransportLeg(model: LegModel): View {
        val transportLeg = TransportLegWidget(context = context, picasso = picasso)
        transportLeg.render(model)
        return transportLeg.view
    }

    fun createExternalChangeoverLeg(model: LegModel): View {
        val externalChangeoverLeg = ExternalChangeoverLegWidget(context = context)
        externalChangeoverLeg.render(model)

        // Gives the external row full width and equal large top and bottom margins, which separate
        // it from neighbouring rows.
        externalChangeoverLeg.view.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.size_large)
            bottomMargin = topMargin
        }

        return externalChangeoverLeg.view
    }


}
