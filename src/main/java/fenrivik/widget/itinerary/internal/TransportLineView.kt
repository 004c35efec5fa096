/*
 * A custom View that draws a transport line through a TransportLineDrawable, which it uses as its
 * own background. On construction it reads a changeover flag and an integer transport type from
 * XML attributes, maps the integer to a TransportModel.Type, and has the drawable render it. Later
 * render calls redraw it either for a single leg or for a changeover between two legs. Measuring
 * takes the view's size from the drawable's bounds.
 */
package fenrivik.widget.itinerary.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import fenrivik.model.TransportModel
import fenrivik.widget.itinerary.R

internal class TransportLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val lineDrawable: TransportLineDrawable = TransportLineDrawable(context)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransportLineView, 0, 0)
        val changeOver = typedArray.getBoolean(R.styleable.TransportLineView_isChangeOver, false)
        // When the attribute is absent, -1 is used, which the mapping below turns into null.
        val transportTypeId = typedArray.getInt(R.styleable.TransportLineView_transportType, -1)
        typedArray.recycle()
        lineDrawable.render(convertTransportTypeIdToString(transportTypeId), changeOver)
        // Taken from the drawable after rendering, so the layout never squeezes the line below the
        // drawable's own minimum.
        minimumHeight = lineDrawable.minHeight
        background = lineDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawableBound = lineDrawable.bounds

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Width always follows the drawable and ignores widthMeasureSpec.
        val width: Int = drawableBound.width()
        var height: Int = drawableBound.height()
        // AT_MOST caps the height at the parent's limit. EXACTLY takes the larger value, so a 40px
        // drawable under an exact 30px spec still measures 40. UNSPECIFIED keeps the drawable
        // height.
        when (heightMode) {
            View.MeasureSpec.AT_MOST -> height = Math.min(height, heightSize)
            View.MeasureSpec.EXACTLY -> height = Math.max(height, heightSize)
        }
        setMeasuredDimension(width, height)
    }

    fun render(transportType: TransportModel.Type) {
        lineDrawable.render(transportType, false)
    }

    fun render(prevTransportType: TransportModel.Type, nextTransportType: TransportModel.Type) {
        // Equal types pass that type on, while differing types pass null. For example, BUS
        // followed by TRAIN renders null with the changeover flag set.
        lineDrawable.render(if (prevTransportType != nextTransportType) null else nextTransportType, true)
    }

    /**
     * Integers 0 to 3 map to the four types, and any other value, including -1, gives null.
     */
    fun convertTransportTypeIdToString(transportTypeId: Int): TransportModel.Type? {
        return when (transportTypeId) {
            0 -> TransportModel.Type.TRAIN
            1 -> TransportModel.Type.BUS
            2 -> TransportModel.Type.PLANE
            3 -> TransportModel.Type.RIDE_SHARE
            else -> null
        }
    }
}
