/*
 * Draws an hour-range slider and turns touches into index changes. xOf and indexAt convert between
 * an hour index and a pixel on a line inset by two thumb radii. onTouchEvent picks a thumb on
 * down, moves it through reset on move, and reports the range on release. animatePressed drives a
 * growth value that onDraw reads for the held thumb.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import fenrivik.feature.search.results.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A line of whole hours from 0 to 24 with two thumbs. Dragging a thumb reports each new range to
 * the updated listener and, on release, the final range to the changed listener.
 */
class SimpleRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TimeRangeView {

    /**
     * This mutable holder is handed to the press listeners, so they can change the growth that
     * onDraw reads from the same object.
     */
    class ValueWrapper(var value: Float)

    /**
     * Hour indices of the two thumbs, from 0 to 24. Only reset changes them, and touch moves go
     * through reset too.
     */
    override var startIndex = 0
        private set
    override var endIndex = 24
        private set

    /**
     * Both listeners default to no-ops, so touches before a listener is set are reported nowhere.
     */
    private var onRangeUpdated: (Int, Int) -> Unit = { _, _ -> }
    private var onRangeChanged: (Int, Int) -> Unit = { _, _ -> }

    private val density = resources.displayMetrics.density
    /**
     * Thumb radius in pixels, 20px at density 2. The height, the line inset and the press growth
     * all derive from it.
     */
    private val thumbRadius = 10 * density
    // Grows while a thumb is held, through the fade listeners.
    private val pressedRadius = ValueWrapper(0f)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var draggedThumb: Int? = null

    init {
        initPaints()
    }

    /**
     * Called from init, and public, so colours and stroke widths can be set again later.
     */
    fun initPaints() {
        linePaint.color = ContextCompat.getColor(context, R.color.a2b_medium_grey)
        linePaint.strokeWidth = 2 * density
        activePaint.color = ContextCompat.getColor(context, R.color.a2b_primary)
        activePaint.strokeWidth = 4 * density
    }

    /**
     * Sets both indices and redraws without calling either listener.
     */
    override fun reset(startIndex: Int, endIndex: Int) {
        this.startIndex = startIndex
        this.endIndex = endIndex
        invalidate()
    }

    override fun setOnRangeUpdatedListener(listener: (Int, Int) -> Unit) {
        onRangeUpdated = listener
    }

    override fun setOnRangeChangedListener(listener: (Int, Int) -> Unit) {
        onRangeChanged = listener
    }

    /**
     * The height asks for four thumb radii plus padding, for example 80px at density 2, which
     * leaves room for a grown thumb.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((4 * thumbRadius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * The line starts two thumb radii inside the left padding and ends two inside the right, so a
     * thumb drawn at either end still fits.
     */
    private val lineStart get() = paddingLeft + 2 * thumbRadius
    /**
     * Pixels per hour. With width 1000, no padding and radius 20, lineStart is 40 and step is
     * (1000 - 40 - 40) / 24 ≈ 38.3. Step is 0 or less when the view is too narrow.
     */
    private val step get() = (width - paddingRight - 2 * thumbRadius - lineStart) / 24

    private fun xOf(index: Int) = lineStart + index * step

    /**
     * Rounds to the nearest hour and clamps to 0..24. With the numbers above, x = 250 gives (250 -
     * 40) / 38.3 ≈ 5.48, which is index 5.
     */
    private fun indexAt(x: Float) = ((x - lineStart) / step).roundToInt().coerceIn(0, 24)

    /**
     * Draws the grey full line, the coloured selected span over it, then both thumbs, all at the
     * vertical centre.
     */
    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(xOf(0), y, xOf(24), y, linePaint)
        canvas.drawLine(xOf(startIndex), y, xOf(endIndex), y, activePaint)
        for (thumb in listOf(START, END)) {
            // Only the held thumb gets the extra radius.
            val grow = if (thumb == draggedThumb) pressedRadius.value else 0f
            canvas.drawCircle(xOf(if (thumb == START) startIndex else endIndex), y, thumbRadius + grow, activePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Declining the gesture when disabled or too narrow leaves it to the parent, and avoids
        // dividing by a zero step.
        if (!isEnabled || step <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; on a tie the end thumb, so a range closed at 24 opens.
                draggedThumb = if (abs(event.x - xOf(startIndex)) < abs(event.x - xOf(endIndex))) START else END
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                animatePressed(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // While draggedThumb is null, each side keeps its current index, so nothing
                // changes.
                val index = indexAt(event.x)
                // The thumbs stay at least one hour apart.
                val start = if (draggedThumb == START) index.coerceAtMost(endIndex - 1) else startIndex
                val end = if (draggedThumb == END) index.coerceAtLeast(startIndex + 1) else endIndex
                // Listeners fire only when an index actually changes, not on every pixel of
                // movement.
                if (start != startIndex || end != endIndex) {
                    reset(start, end)
                    onRangeUpdated(startIndex, endIndex)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // An up or cancel with no thumb held is declined, and no final range is reported.
                if (draggedThumb == null) return false
                animatePressed(false)
                draggedThumb = null
                onRangeChanged(startIndex, endIndex)
            }
        }
        return true
    }

    private fun animatePressed(pressed: Boolean) {
        // Runs from 0 to 1 on press and from 1 to 0 on release. Each listener pair gets the shared
        // growth holder and half the thumb radius as its size.
        val animator = ValueAnimator.ofFloat(if (pressed) 0f else 1f, if (pressed) 1f else 0f)
        if (pressed) {
            animator.addUpdateListener(SimpleRangeViewFadeInUpdateListener(animator, this, pressedRadius, thumbRadius / 2))
            animator.addListener(SimpleRangeViewFadeInEndListener(animator, this, pressedRadius, thumbRadius / 2))
        } else {
            animator.addUpdateListener(SimpleRangeViewFadeOutUpdateListener(animator, this, pressedRadius, thumbRadius / 2))
            animator.addListener(SimpleRangeViewFadeOutEndListener(animator, this, pressedRadius, thumbRadius / 2))
        }
        animator.start()
    }

    companion object {
        private const val START = 0
        private const val END = 1
    }
}
