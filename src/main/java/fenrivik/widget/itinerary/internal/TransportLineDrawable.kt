/*
 * Draws the vertical marker beside an itinerary entry, either as a dashed line or as a solid line
 * between two dots with an optional transport-icon badge in the middle. render stores the type and
 * dash flag, then invalidateDrawable rebuilds minHeight, the dot and badge rects, the paint colour
 * and the icon bitmap, and sizes the bounds to drawableWidth by minHeight. When a host later gives
 * other bounds, onBoundsChange moves the end dot to the bottom and re-centres the badge, while the
 * start dot stays at the top. In dashed mode the rects and bitmap are null, so draw picks its path
 * from isDottedLine.
 */
package fenrivik.widget.itinerary.internal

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

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import fenrivik.model.TransportModel.Type
import fenrivik.widget.itinerary.R

internal class TransportLineDrawable(private val context: Context) : Drawable() {

    private val drawableWidth = context.resources.getDimensionPixelSize(R.dimen.size_large)
    private val lineWidth = context.resources.getDimension(R.dimen.size_xxsmall)
    /**
     * A quarter of the width gives dots spanning width/4 to 3·width/4. With a width of 40 a dot
     * covers 10..30, centred on the line at x = 20.
     */
    private val dotRadius = drawableWidth / 4f
    private val transportTypeRadius = dotRadius / 2
    /**
     * Dashes are twice the stroke width long, with gaps of the same length.
     */
    private val dottedLineLength = lineWidth * 2
    private val dottedLineGapLength = dottedLineLength
    /**
     * Gap left between each dot and the solid line.
     */
    private val dotGapLength = dotRadius / 2

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            .apply { strokeWidth = lineWidth }

    private var isDottedLine: Boolean = false
    private var transportType: Type? = null
    /**
     * Equals the width in dashed mode and four times the width in solid mode, for example 160 for
     * a width of 40.
     */
    var minHeight = drawableWidth
        private set
    private var currentDrawableHeight = minHeight
    private var startDotRect: RectF? = null
    private var endDotRect: RectF? = null
    private var transportTypeIcon: Bitmap? = null
    private var transportTypeRect: RectF? = null

    /**
     * A fresh drawable has empty bounds, so the first call always goes through, even with a null
     * type and a false flag.
     */
    fun render(type: Type?, isDottedLine: Boolean) {
        // Unchanged inputs return early once the drawable is set up, so the icon bitmap is not
        // rebuilt.
        if (transportType == type && this.isDottedLine == isDottedLine && !bounds.isEmpty) return

        this.transportType = type
        this.isDottedLine = isDottedLine

        invalidateDrawable()
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)

        currentDrawableHeight = bounds?.height() ?: minHeight
        // Dashed mode keeps no rects, and returning here keeps the code below away from the null
        // endDotRect.
        if (isDottedLine) return

        // Mirrors the start dot against the bottom edge. With a width of 40 and a height of 160,
        // dotRadius is 10 and the end dot covers 130..150, while the start dot covers 10..30.
        endDotRect!!.set(
                /* left = */ dotRadius,
                /* top = */ currentDrawableHeight - dotRadius * 3,
                /* right = */ dotRadius * 3,
                /* bottom = */ currentDrawableHeight - dotRadius
        )

        transportTypeRect?.apply {
            // Centres the square badge vertically, so a height of 160 with a width of 40 puts it
            // at 60..100.
            val top = (currentDrawableHeight / 2) - height() / 2
            set(0f, top, drawableWidth.toFloat(), top + height())
        }
    }

    fun invalidateDrawable() {
        if (isDottedLine) {
            minHeight = drawableWidth
            startDotRect = null
            endDotRect = null
            transportTypeRect = null
            transportTypeIcon = null
        } else {
            minHeight = drawableWidth * 4
            startDotRect = RectF(
                    /* left = */ dotRadius,
                    /* top = */ dotRadius,
                    /* right = */ dotRadius * 3,
                    /* bottom = */ dotRadius * 3
            )
            // Starts as a copy of the start dot, and onBoundsChange then moves it to the bottom.
            endDotRect = RectF(startDotRect)
            transportTypeIcon = getTransportIcon(context, transportType)
            // The badge rect exists only when an icon does, so draw can check the icon alone
            // before using both.
            transportTypeRect = transportTypeIcon?.let {
                RectF(
                        /* left = */ 0f,
                        /* top = */ 0f,
                        /* right = */ drawableWidth.toFloat(),
                        /* bottom = */ drawableWidth.toFloat()
                )
            }
        }

        paint.color = getTransportColor()
        // Resets the height and calls setBounds after the rects exist. onBoundsChange then
        // re-anchors them, also when setBounds skips it because the bounds are unchanged.
        currentDrawableHeight = minHeight
        setBounds(0, 0, drawableWidth, currentDrawableHeight)
        onBoundsChange(bounds)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (isDottedLine) drawDottedLine(canvas) else drawOrdinaryTransportLine(canvas)
    }

    fun drawDottedLine(canvas: Canvas) {
        // y starts one gap above zero, so the first increment puts the first dash at 0. Dashes
        // then repeat every dash-plus-gap, giving ceil(height / (dash + gap)) of them. With a
        // stroke of 2, dashes are 4 long every 8, and a height of 40 draws 5 dashes starting at 0,
        // 8, 16, 24 and 32.
        val dottedLineOffset = dottedLineGapLength
        var y = -dottedLineOffset
        val x = drawableWidth / 2f
        val dottedLineFullLength = dottedLineLength + dottedLineOffset
        var heightCalculator = currentDrawableHeight.toFloat()
        while (heightCalculator > 0f) {
            y += dottedLineGapLength
            val endY = y + dottedLineLength
            canvas.drawLine(x, y, x, endY, paint)
            y += dottedLineLength
            heightCalculator -= dottedLineFullLength
        }
    }

    fun drawOrdinaryTransportLine(canvas: Canvas) {
        // The dots are drawn with the paint's default fill style, while the line uses the stroke
        // width set on that paint.
        canvas.drawOval(/* oval = */ startDotRect!!, /* paint = */ paint)

        canvas.drawLine(
                /* startX = */ drawableWidth / 2f,
                /* startY = */ startDotRect!!.bottom + dotGapLength,
                /* stopX = */ drawableWidth / 2f,
                /* stopY = */ endDotRect!!.top - dotGapLength,
                /* paint = */ paint
        )

        canvas.drawOval(/* oval = */ endDotRect!!, /* paint = */ paint)

        // The badge is drawn after the line, so its rounded rect in the transport colour covers
        // the middle of the line, and the white icon bitmap sits on top at the rect's top-left.
        transportTypeIcon ?: return
        canvas.drawRoundRect(
                /* rect = */ transportTypeRect!!,
                /* rx = */ transportTypeRadius,
                /* ry = */ transportTypeRadius,
                /* paint = */ paint
        )
        canvas.drawBitmap(
                /* bitmap = */ transportTypeIcon!!,
                /* left = */ transportTypeRect!!.left,
                /* top = */ transportTypeRect!!.top,
                /* paint = */ paint
        )
    }

    /**
     * Any other type, including null, falls back to the grey colour.
     */
    fun getTransportColor(): Int {
        @ColorRes
        val colorRes = when (transportType) {
            Type.BUS -> R.color.a2b_bus
            Type.PLANE -> R.color.a2b_plane
            Type.TRAIN -> R.color.a2b_train
            Type.RIDE_SHARE -> R.color.a2b_ride_share
            else -> R.color.a2b_medium_grey
        }
        return getColor(colorRes)
    }

    /**
     * Returns null in dashed mode, for a null type and for types without an icon. Otherwise it
     * tints the icon white with SRC_ATOP and rasterises it into a new ARGB bitmap.
     */
    fun getTransportIcon(context: Context, type: Type?): Bitmap? {
        if (isDottedLine) return null
        if (type == null) return null
        @DrawableRes val iconRes = when (type) {
            Type.TRAIN -> R.drawable.ic_transport_train_24
            Type.BUS -> R.drawable.ic_transport_bus_24
            Type.PLANE -> R.drawable.ic_transport_plane_24
            Type.RIDE_SHARE -> R.drawable.ic_transport_car_24
            else -> return null
        }

        val icon = context.getDrawable(iconRes)
        icon!!.colorFilter = PorterDuffColorFilter(getColor(R.color.white_ff), PorterDuff.Mode.SRC_ATOP)
        val bitmap = Bitmap.createBitmap(
                /* width = */ icon.intrinsicWidth,
                /* height = */ icon.intrinsicHeight,
                /* config = */ Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        icon.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ drawableWidth,
                /* bottom = */ drawableWidth
        )
        icon.draw(canvas)
        return bitmap
    }

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Reports TRANSLUCENT because only the line, the dots and the badge are painted, and the rest
     * of the bounds stays transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
