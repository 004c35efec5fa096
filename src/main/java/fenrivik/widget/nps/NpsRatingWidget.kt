/*
 * Horizontal row of five tappable images that lets the user pick one rating from 1 to 5. Init
 * inflates the layout, which creates the child views that the lazy lookups resolve, and then
 * attaches click handlers. A click reports the value's text through valueSelectedListener and
 * replaces every handler with a no-op. It then fades the four unselected images and, after the
 * fade's duration, calls animationEndedListener. Both listeners default to doing nothing, so
 * callers set them before a click can happen.
 */
package fenrivik.widget.nps

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout

class NpsRatingWidget @JvmOverloads constructor(
       context: Context,
       attrs: AttributeSet? = null,
       defStyleAttr: Int = 0,
       defStyleRes: Int = 0)
   : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var valueSelectedListener: (String) -> Unit = {}

    var animationEndedListener: () -> Unit = {}

    /**
     * Looked up on first access, which init triggers only after inflate has added the children.
     */
    private val smiley1 by lazy { findViewById<ImageView>(R.id.widget_nps_smile1) }
    private val smiley2 by lazy { findViewById<ImageView>(R.id.widget_nps_smile2) }
    private val smiley3 by lazy { findViewById<ImageView>(R.id.widget_nps_smile3) }
    private val smiley4 by lazy { findViewById<ImageView>(R.id.widget_nps_smile4) }
    private val smiley5 by lazy { findViewById<ImageView>(R.id.widget_nps_smile5) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.widget_nps, this)

        smiley1.setOnClickListener { onSmileyClicked(Value.VALUE1) }
        smiley2.setOnClickListener { onSmileyClicked(Value.VALUE2) }
        smiley3.setOnClickListener { onSmileyClicked(Value.VALUE3) }
        smiley4.setOnClickListener { onSmileyClicked(Value.VALUE4) }
        smiley5.setOnClickListener { onSmileyClicked(Value.VALUE5) }
    }

    fun onSmileyClicked(value: Value) {

        valueSelectedListener(value.textValue)

        // Only one rating can be given: disable further clicks
        smiley1.setOnClickListener {  }
        smiley2.setOnClickListener {  }
        smiley3.setOnClickListener {  }
        smiley4.setOnClickListener {  }
        smiley5.setOnClickListener {  }

        // One animation is shared by the four faded images; fillAfter keeps them at 0.2 alpha
        // after the 250 ms fade instead of snapping back.
        val animation = AlphaAnimation(1f, .2f).apply {
            duration = 250
            fillAfter = true
        }

        if (value != Value.VALUE1) smiley1.startAnimation(animation)
        if (value != Value.VALUE2) smiley2.startAnimation(animation)
        if (value != Value.VALUE3) smiley3.startAnimation(animation)
        if (value != Value.VALUE4) smiley4.startAnimation(animation)
        if (value != Value.VALUE5) smiley5.startAnimation(animation)
        // Queued on the view's handler to run once the 250 ms fade has had time to finish.
        postDelayed({ animationEndedListener() }, animation.duration)
    }

    /**
     * textValue is the string passed to valueSelectedListener: tapping the third image sends "3".
     */
    enum class Value(val textValue: String) {
        VALUE1("1"),
        VALUE2("2"),
        VALUE3("3"),
        VALUE4("4"),
        VALUE5("5"),
        ;
    }
}
