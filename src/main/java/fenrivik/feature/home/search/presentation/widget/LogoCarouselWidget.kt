/*
 * Rotates three partner logos by crossfading between two image views. Init inflates the layout and
 * shows the first logo fully opaque beside a transparent second view. Attaching to a window starts
 * a main-thread loop that waits 4 seconds and then, every 5 seconds, loads the next logo into the
 * transparent view and fades it in while the other fades out. Detaching cancels the loop. The logo
 * index is the only state carried from round to round.
 */
package fenrivik.feature.home.search.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import fenrivik.feature.home.search.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LogoCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val CROSSFADE_INTERPOLATOR = AccelerateInterpolator()
        /**
         * Array order is display order; getNextLogo returns to the first entry after the last.
         */
        private val PARTNER_LOGOS = arrayOf(
            R.drawable.logo_db,
            R.drawable.logo_flixbus,
            R.drawable.logo_sbb
        )
    }

    private val image1: ImageView by lazy { findViewById<ImageView>(R.id.logo_carrousel_1) }
    private val image2: ImageView by lazy { findViewById<ImageView>(R.id.logo_carrousel_2) }
    /**
     * Init uses index 0, so the first swap in the loop shows index 1.
     */
    private var nextLogoIndex: Int = 0
    private var job: Job? = null

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.widget_logo_carrousel, this, true)
        // These exact starting alphas matter because the loop finds the visible view by testing
        // alpha == 1f.
        image1.alpha = 1f
        image2.alpha = 0f
        image1.setImageResource(getNextLogo())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on the main dispatcher because it changes views. The job is kept so
        // onDetachedFromWindow can cancel it, and each attach launches a fresh loop.
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(4_000)
            while (isActive) {
                // The 1-second fade ends long before the 5-second delay, so by now both alphas
                // have settled at exactly 0 or 1.
                val imageToHide = if (image1.alpha == 1f) image1 else image2
                val imageToShow = if (imageToHide == image1) image2 else image1

                imageToShow.setImageResource(getNextLogo())
                crossfade(imageToHide, imageToShow)

                delay(5_000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }

    fun crossfade(
        hiddenView: View,
        visibleView: View,
        duration: Long = 1_000,
        interpolator: Interpolator = CROSSFADE_INTERPOLATOR
    ) {
        // Start alphas are set explicitly, so each fade begins from a known value whatever the
        // views showed before; each view's animator starts on its own at the next frame.
        hiddenView.alpha = 1f
        hiddenView.animate()
            .alpha(0f)
            .setInterpolator(interpolator)
            .setDuration(duration)

        visibleView.alpha = 0f
        visibleView.animate()
            .alpha(1f)
            .setInterpolator(interpolator)
            .setDuration(duration)
    }

    private fun getNextLogo(): Int {
        val nextLogo = PARTNER_LOGOS[nextLogoIndex]
        // Wraps at the end. With three logos, index 2 returns logo_sbb and resets the index to 0.
        nextLogoIndex = if (nextLogoIndex + 1 < PARTNER_LOGOS.size) {
            nextLogoIndex + 1
        } else {
            0
        }
        return nextLogo
    }
}
