/*
 * Hosts a TransportLineDrawable as its background and sizes itself from the drawable's bounds. The
 * form and transport type come from XML attributes at construction. They can be changed later
 * through the two render overloads, which pass them on to the drawable.
 */
package fenrivik.widget.segment.itinerary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import fenrivik.model.TransportModel.Type

class TransportLineView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val lineDrawable: TransportLineDrawable = TransportLineDrawable(context)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.TransportLineView, 0, 0)) {
            val isChangeOver = getBoolean(R.styleable.TransportLineView_isChangeOver, false)
            // The -1 default stands for a missing attribute, which convertTransportTypeIdToString
            // maps to null.
            val transportTypeId = getInt(R.styleable.TransportLineView_transportType, -1)
            recycle()

            lineDrawable.render(transportType = convertTransportTypeIdToString(transportTypeId), isDottedLine = isChangeOver)
            // The minimum height is read once here, after the first render has set it.
            minimumHeight = lineDrawable.minHeight
            background = lineDrawable
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dimensionBounds = lineDrawable.bounds
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width always follows the drawable. Under EXACTLY the height never drops below the
        // drawable's, so a 100 px spec with a 192 px drawable measures 192. Under AT_MOST the
        // drawable's height is capped by the spec, and under UNSPECIFIED it is kept unchanged.
        var measuredHeight = dimensionBounds.height()
        val measuredWidth = dimensionBounds.width()

        when (heightMode) {
            MeasureSpec.EXACTLY -> measuredHeight = Math.max(measuredHeight, heightSize)
            MeasureSpec.AT_MOST -> measuredHeight = Math.min(measuredHeight, heightSize)
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun render(transportType: Type) {
        lineDrawable.render(transportType = transportType, isDottedLine = false)
    }

    fun render(prevTransportType: Type, nextTransportType: Type) {
        // A changeover keeps a type only when both legs share it; otherwise null gives the
        // grey_brown dashed line.
        lineDrawable.render(transportType = if (prevTransportType == nextTransportType) nextTransportType else null, isDottedLine = true)
    }

    private fun convertTransportTypeIdToString(transportId: Int): Type? {
        // Ids 0 to 3 map to the four types; any other id, including the -1 default, yields null.
        return when (transportId) {
            0 -> Type.TRAIN
            1 -> Type.BUS
            2 -> Type.PLANE
            3 -> Type.RIDE_SHARE
            else -> null
        }
    }

}
