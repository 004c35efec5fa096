/*
 * Builds a bottom sheet dialog whose content is a vertical stack: an optional header, a scrolling
 * body and an optional footer, with header and footer shadows animated as the body scrolls. The
 * constructor builds the whole hierarchy once. Each show() attaches a scroll listener and a layout
 * listener, and onStop() removes them and resets scroll position, peek height and shadows, so
 * every show is paired with a reset.
 */
package fenrivik.widget.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fenrivik.R
import fenrivik.extension.isChildFullyVisible
import kotlin.math.ceil

abstract class ScrollableBottomSheetDialog constructor(
    context: Context,
    @LayoutRes layoutId: Int,
    @LayoutRes headerLayoutId: Int? = null,
    @LayoutRes footerLayoutId: Int? = null,
    tallScrollView: Boolean = false
) : BottomSheetDialog(context, R.style.bottom_sheet_theme) {

    /**
     * Taken from the design_bottom_sheet frame that BottomSheetDialog wraps around the content
     * view, which is why init looks it up only after setContentView.
     */
    protected val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private val screenHeight: Int = context.resources.displayMetrics.heightPixels
    private val shadowElevation: Float by lazy { context.resources.getDimension(R.dimen.size_small) }
    private val shadowElevationDuration: Long by lazy { context.resources.getInteger(R.integer.shortAnimTime).toLong() }

    val view: ViewGroup = createViewContainer()
    val scrollView: NestedScrollView = createScrollView()
    val content: View
    private val containerFooter: ViewGroup?
    private val containerHeader: ViewGroup?
    private val onScrollListener by lazy { createOnScrollListener() }
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    init {
        // Children are added after this call in header, scroll view, footer order, which is also
        // their top-to-bottom order in the vertical container.
        setContentView(view)
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)

        containerHeader = headerLayoutId?.let {
            createHeaderContainer().apply {
                view.addView(this)
                View.inflate(context, headerLayoutId, this)
            }
        }

        view.addView(scrollView)

        // Passing scrollView as parent with attachToRoot false gives content layout params from
        // the scroll view; the next line attaches it.
        content = LayoutInflater.from(context).inflate(layoutId, scrollView, false)
        scrollView.addView(content)

        containerFooter = footerLayoutId?.let {
            createFooterContainer().apply {
                view.addView(this)
                View.inflate(context, footerLayoutId, this)
            }
        }

        setOnShowListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Fix the scroll area to 85% of the screen height
        if (tallScrollView) {
            // For example, a screen 2001 px tall gives ceil(1700.85) = 1701 px.
            scrollView.layoutParams.height = ceil(screenHeight * 0.85).toInt()
            scrollView.requestLayout()
        }
    }

    /**
     * Listeners are attached after each super.show() and removed again in onStop, so repeated show
     * and dismiss cycles do not stack them.
     */
    override fun show() {
        super.show()
        prepareView()
    }

    private fun prepareView() {
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollListener)
        // On each content layout pass the peek height follows the container height, and the footer
        // gets a shadow when isChildFullyVisible returns false; the instance is stored so
        // resetView can remove this exact listener.
        content.addOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            bottomSheetBehavior.peekHeight = view.height
            if (!scrollView.isChildFullyVisible(content))
                containerFooter?.let { setViewElevation(it, shadowElevation) }
        }.also { onLayoutChangeListener = it })
    }

    /**
     * Built lazily once, so prepareView registers and resetView removes the same instance.
     */
    private fun createOnScrollListener() = object : ViewTreeObserver.OnScrollChangedListener {
        // True while both header and footer elevations are applied
        var inTheMiddle = false

        override fun onScrollChanged() {
            // Branch order matters. At the bottom only the footer shadow is removed, and at the
            // top only the header shadow. If the body cannot scroll either way, the first branch
            // wins. Elsewhere both shadows are animated in, but only once after leaving an edge,
            // because inTheMiddle blocks repeats.
            when {
                !scrollView.canScrollVertically(1) -> removeFooterElevation()
                !scrollView.canScrollVertically(-1) -> removeHeaderElevation()
                !inTheMiddle -> applyHeaderAndFooterElevations()
            }
        }

        private fun removeHeaderElevation() {
            containerHeader?.let { setViewElevation(it, 0f) }
            inTheMiddle = false
        }

        private fun removeFooterElevation() {
            containerFooter?.let { setViewElevation(it, 0f) }
            inTheMiddle = false
        }

        private fun applyHeaderAndFooterElevations() {
            inTheMiddle = true
            containerHeader?.let { setViewElevation(it, shadowElevation) }
            containerFooter?.let { setViewElevation(it, shadowElevation) }
        }
    }

    /**
     * This animates translationZ over the shortAnimTime duration, while resetView zeroes
     * translationZ directly without animation.
     */
    private fun setViewElevation(view: View, elevation: Float) =
        view.animate().translationZ(elevation)
            .setDuration(shadowElevationDuration)
            .start()

    private fun createViewContainer() = LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        orientation = VERTICAL
        clipToPadding = false
    }

    private fun createHeaderContainer() = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        background = ContextCompat.getDrawable(context, R.drawable.shape_bottom_sheet_round_top)
    }

    private fun createScrollView() = NestedScrollView(context).apply {
        // A height of 0 with weight 1 lets the scroll view fill the space left after the header
        // and footer.
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f)
    }

    private fun createFooterContainer() = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.a2b_white))
    }

    /**
     * Runs on every dismiss, also when a caller sets its own dismiss listener.
     */
    override fun onStop() {
        super.onStop()
        resetView()
    }

    private fun resetView() {
        // Scrolling back to the top and zeroing peek height and shadows means the next show starts
        // from the same state.
        scrollView.scrollTo(0, 0)
        scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollListener)
        onLayoutChangeListener?.let { content.removeOnLayoutChangeListener(it) }
        bottomSheetBehavior.peekHeight = 0
        containerHeader?.translationZ = 0f
        containerFooter?.translationZ = 0f
    }
}
