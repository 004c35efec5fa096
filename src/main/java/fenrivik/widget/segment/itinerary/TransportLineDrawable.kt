/*
 * Draws the vertical connector of an itinerary segment in one of two forms: a dashed centre line
 * for a changeover, or a solid leg made of a dot at the top, a dot at the bottom and a line
 * between them, plus, for the four types that have an icon, a white icon on a coloured rounded
 * square in the middle. render stores the type and form, and invalidateDrawable then rebuilds the
 * rects, icon, colour and minimum height and resets the bounds. onBoundsChange moves the bottom
 * dot and the icon to fit the current height, and draw picks the form from isDottedLine.
 */
package fenrivik.widget.segment.itinerary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import fenrivik.model.TransportModel.Type

class TransportLineDrawable(private val context: Context) : Drawable() {
    
    private var transportType: Type? = null
    private var isDottedLine: Boolean = false

    private var startDotRect: RectF? = null
    private var endDotRect: RectF? = null
    private var transportTypeIcon: Bitmap? = null
    private var transportTypeRect: RectF? = null

    private val drawableWidth: Int = context.resources.getDimensionPixelSize(R.dimen.size_large)
    private val lineWidth: Float = context.resources.getDimension(R.dimen.size_xxsmall)
    /**
     * With a drawableWidth of 48 px this is 12, so each dot is a 24 px square from x 12 to 36,
     * centred on x 24.
     */
    private val dotRadius: Float = drawableWidth / 4f

    private val transportTypeRadius: Float = dotRadius / 2
    private val dottedLineLength: Float = 2 * lineWidth
    private val dottedLineGapLength: Float = 2 * lineWidth
    /**
     * Gap left between each dot and the end of the connecting line.
     */
    private val dotGapLength: Float = dotRadius / 2

    /**
     * Smallest height the current form needs: drawableWidth for the dashed form, four times it for
     * the solid leg; set in invalidateDrawable and read by TransportLineView.
     */
    var minHeight: Int = drawableWidth
        private set
    /**
     * Height that onBoundsChange and both draw methods lay out against.
     */
    private var currentDrawableHeight = minHeight

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = lineWidth }  

    override fun draw(canvas: Canvas) {
        when {
            isDottedLine -> drawDottedLine(canvas)
            else -> drawOrdinaryTransportLine(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        // Null bounds fall back to minHeight.
        currentDrawableHeight = bounds?.height() ?: minHeight
        // The dashed form keeps no rects, so only the solid leg is laid out again; endDotRect must
        // already exist, which invalidateDrawable ensures for this form.
        if (!isDottedLine) {
            val dotCenterX = dotRadius
            val startDotCenterX = dotRadius * 3

            // The end dot sits at the bottom edge, mirroring the start dot at the top
            val endDotTop = currentDrawableHeight - dotRadius * 3
            val endDotBottom = currentDrawableHeight - dotRadius
            // With dotRadius 12 and a height of 192, the end dot spans y 156 to 180, the same 24
            // px square as the start dot at 12 to 36.
            endDotRect!!.set(dotCenterX, endDotTop, startDotCenterX, endDotBottom)

            transportTypeRect?.let {
                // Keeps the square's height and centres it vertically: a 48 px square in a 192 px
                // height gets top 72 and bottom 120.
                val lineIconTop = (currentDrawableHeight / 2).toFloat() - it.height() / 2
                val lineIconRight = drawableWidth.toFloat()
                val lineIconBottom = it.height() + lineIconTop
                it.set(0f, lineIconTop, lineIconRight, lineIconBottom)
            }
        }
    }

    fun render(transportType: Type?, isDottedLine: Boolean) {
        // Skipping unchanged input, once the drawable is set up, avoids rebuilding the icon bitmap
        // and resetting the bounds.
        if (this.transportType == transportType && this.isDottedLine == isDottedLine && !bounds.isEmpty) return

        this.transportType = transportType
        this.isDottedLine = isDottedLine
        invalidateDrawable()
    }

    private fun invalidateDrawable() {
        when {
            isDottedLine -> {
                minHeight = drawableWidth
                startDotRect = null
                endDotRect = null
                transportTypeRect = null
                transportTypeIcon = null
            }
            else -> {
                // With a width of 48 this gives 192, which fits both dots, the centred icon square
                // and the line pieces between them.
                minHeight = drawableWidth * 4
                startDotRect = RectF(dotRadius, dotRadius, 3 * dotRadius, 3 * dotRadius)
                // Starts as a copy of the top dot; onBoundsChange moves it to the bottom edge.
                endDotRect = RectF(startDotRect!!)
                transportTypeIcon = getTransportIcon(context, transportType)
                transportTypeRect = when {
                    // The rect exists only when there is an icon, so drawOrdinaryTransportLine may
                    // rely on it after checking the icon.
                    transportTypeIcon != null -> RectF(0f, 0f, drawableWidth.toFloat(), drawableWidth.toFloat())
                    else -> null
                }
            }
        }

        // A null or unlisted type falls through to grey_brown.
        paint.color = getTransportColor()
        currentDrawableHeight = minHeight

        setBounds(0, 0, drawableWidth, currentDrawableHeight)
        // setBounds skips onBoundsChange when the bounds are unchanged, so the rects are anchored
        // here too.
        onBoundsChange(bounds)
        invalidateSelf()
    }

    private fun drawDottedLine(canvas: Canvas) {
        // Starting one gap above zero puts the first dash at y 0. Each pass draws a dash of
        // dottedLineLength and then skips a gap of the same length, until the height is used up.
        // With lineWidth 2 and a height of 48, dashes cover 0–4, 8–12 and so on up to 40–44, six
        // in all.
        var currentOffset = -dottedLineGapLength
        val centerWidth = drawableWidth / 2f
        var offsetToDraw = currentDrawableHeight.toFloat()
        while (offsetToDraw > 0) {
            val startLineOffset = currentOffset + dottedLineGapLength
            val endLineOffset = startLineOffset + dottedLineLength

            canvas.drawLine(centerWidth, startLineOffset, centerWidth, endLineOffset, paint)

            offsetToDraw -= (dottedLineLength + dottedLineGapLength)
            currentOffset = endLineOffset
        }
    }

    private fun drawOrdinaryTransportLine(canvas: Canvas) {
        canvas.drawOval(startDotRect!!, paint)
        val verticalLineGap = drawableWidth / 2f
        // With dotRadius 12 and a height of 192 the line runs from y 42 to 150. It is drawn before
        // the icon square, so the square covers its middle.
        canvas.drawLine(verticalLineGap, startDotRect!!.bottom + dotGapLength, verticalLineGap, endDotRect!!.top - dotGapLength, paint)
        canvas.drawOval(endDotRect!!, paint)
        // A solid leg without an icon ends here.
        if (transportTypeIcon == null) return

        with(transportTypeRect!!) {
            canvas.drawRoundRect(this, transportTypeRadius, transportTypeRadius, paint)
        }
        canvas.drawBitmap(transportTypeIcon!!, transportTypeRect!!.left, transportTypeRect!!.top, paint)
    }

    private fun getTransportColor(): Int {
        return when (transportType) {
            Type.TRAIN -> context.resources.getColor(R.color.red_ea)
            Type.BUS -> context.resources.getColor(R.color.green_6)
            Type.PLANE -> context.resources.getColor(R.color.yellow_ff)
            Type.RIDE_SHARE -> context.resources.getColor(R.color.green_31)
            else -> context.resources.getColor(R.color.grey_brown)
        }
    }

    private fun getTransportIcon(context: Context, type: Type?): Bitmap? {
        // The dashed form never carries an icon.
        if (isDottedLine) return null

        return type?.let {
            val iconId = when (it) {
                Type.TRAIN -> R.drawable.ic_transport_train_24
                Type.BUS -> R.drawable.ic_transport_bus_24
                Type.PLANE -> R.drawable.ic_transport_plane_24
                Type.RIDE_SHARE -> R.drawable.ic_transport_car_24
                else -> return null
            }
            val transportIcon = context.getDrawable(iconId)!!.apply {
                // SRC_ATOP paints white only over the icon's opaque pixels, so its shape is kept.
                colorFilter = PorterDuffColorFilter(context.resources.getColor(R.color.white_ff), PorterDuff.Mode.SRC_ATOP)
            }
            // The bitmap takes the icon's intrinsic size, while the icon is drawn into a
            // drawableWidth square from the top-left corner.
            Bitmap.createBitmap(transportIcon.intrinsicWidth, transportIcon.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                transportIcon.setBounds(0, 0, drawableWidth, drawableWidth)
                transportIcon.draw(canvas)
            }
        }
    }
}
