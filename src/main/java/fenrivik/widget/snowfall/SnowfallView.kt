/*
 * Reads the flake settings from the XML attributes once, in init. It builds a new set of flakes
 * each time the view's size changes. On every frame it moves and draws each flake, then asks for
 * another frame while the view is shown. Flakes read the outer view's width and height when they
 * run, so their positions follow the current size. A flake that passes the bottom starts again
 * just above the top, with a new random x, size, alpha, speed and angle.
 */
package fenrivik.widget.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Snowflakes that fall across the view, each with its own size, speed, angle and alpha, drawn
 * with snowflakeImage or as white dots.
 */
class SnowfallView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val flakesNum: Int
    private val image: Drawable?
    private val alphaMin: Int
    private val alphaMax: Int
    private val angleMax: Int
    private val sizeMin: Int
    private val sizeMax: Int
    private val speedMin: Int
    private val speedMax: Int
    private val fadingEnabled: Boolean
    private val alreadyFalling: Boolean

    /**
     * Opaque white; each flake sets its own alpha on this shared paint just before drawing a
     * circle.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    /**
     * Stays empty until the first onSizeChanged, so a draw before layout moves and draws nothing.
     */
    private var flakes: List<Flake> = emptyList()

    init {
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.SnowfallView).apply {
            flakesNum = getInt(R.styleable.SnowfallView_snowflakesNum, 200)
            image = getDrawable(R.styleable.SnowfallView_snowflakeImage)
            alphaMin = getInt(R.styleable.SnowfallView_snowflakeAlphaMin, 150)
            alphaMax = getInt(R.styleable.SnowfallView_snowflakeAlphaMax, 250)
            angleMax = getInt(R.styleable.SnowfallView_snowflakeAngleMax, 10)
            // The size defaults are 2 and 8 density-independent pixels turned into pixels; at
            // density 2 they become 4 and 16 px.
            sizeMin = getDimensionPixelSize(R.styleable.SnowfallView_snowflakeSizeMin, (2 * density).toInt())
            sizeMax = getDimensionPixelSize(R.styleable.SnowfallView_snowflakeSizeMax, (8 * density).toInt())
            speedMin = getInt(R.styleable.SnowfallView_snowflakeSpeedMin, 2)
            speedMax = getInt(R.styleable.SnowfallView_snowflakeSpeedMax, 8)
            fadingEnabled = getBoolean(R.styleable.SnowfallView_snowflakesFadingEnabled, false)
            alreadyFalling = getBoolean(R.styleable.SnowfallView_snowflakesAlreadyFalling, false)
            // The TypedArray goes back to the pool, so it must not be read after this.
            recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With alreadyFalling the flakes are spread over the whole height at once; otherwise each
        // starts one size above the top.
        flakes = List(flakesNum) { Flake().apply { reset(alreadyFalling) } }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        flakes.forEach { it.fall(); it.draw(canvas) }
        // This re-posts a draw each frame; once the view is not shown the loop stops and only a
        // new invalidate starts it again.
        if (isShown) postInvalidateOnAnimation()
    }

    private inner class Flake {
        private var x = 0.0
        private var y = 0.0
        private var size = 0
        private var alpha = 0
        private var dx = 0.0
        private var dy = 0.0

        fun reset(anywhere: Boolean) {
            // The upper bound of nextInt is exclusive, so +1 makes each max inclusive; a min above
            // its max makes nextInt throw.
            size = Random.nextInt(sizeMin, sizeMax + 1)
            alpha = Random.nextInt(alphaMin, alphaMax + 1)
            // The angle is in degrees from -angleMax to angleMax, measured from straight down. For
            // example, speed 5 at 10° gives dx ≈ 0.87 and dy ≈ 4.92 px per frame.
            val angle = Math.toRadians(Random.nextInt(-angleMax, angleMax + 1).toDouble())
            val speed = Random.nextInt(speedMin, speedMax + 1)
            dx = speed * sin(angle)
            dy = speed * cos(angle)
            x = Random.nextDouble() * width
            y = if (anywhere) Random.nextDouble() * height else -size.toDouble()
        }

        fun fall() {
            x += dx
            y += dy
            // The reset happens once y, the image's top or the circle's centre, passes the bottom
            // edge.
            if (y > height) reset(false)
        }

        fun draw(canvas: Canvas) {
            // Fading flakes grow fainter as they fall.
            val shownAlpha = if (fadingEnabled) (alpha * (1 - y / height)).toInt().coerceIn(0, 255) else alpha
            // All flakes share the one Drawable, so its bounds and alpha are set afresh right
            // before each draw.
            if (image != null) {
                // The image's top-left corner sits at (x, y), while a circle is centred there.
                image.setBounds(x.toInt(), y.toInt(), x.toInt() + size, y.toInt() + size)
                image.alpha = shownAlpha
                image.draw(canvas)
            } else {
                paint.alpha = shownAlpha
                canvas.drawCircle(x.toFloat(), y.toFloat(), size / 2f, paint)
            }
        }
    }
}
