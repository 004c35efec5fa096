/*
 * Compound counter view that inflates a header, a subheader, a number and add/remove buttons, and
 * only displays state and reports taps. Each button passes the current number to onInc or onDec.
 * The display changes only when the owner writes back number, canAdd or canRemove, whose setters
 * push each value to its view.
 */
package fenrivik.feature.search.passengers.presentation.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import fenrivik.feature.search.passengers.R

class NumberSelectorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first access, which happens in init after the layout is added, so no lookup runs
     * before inflation.
     */
    private val buttonAdd by lazy { findViewById<ImageButton>(R.id.add) }
    private val buttonRemove by lazy { findViewById<ImageButton>(R.id.remove) }
    private val numberView by lazy { findViewById<TextView>(R.id.number) }
    private val headerView by lazy { findViewById<TextView>(R.id.number_selector_header) }
    private val subHeaderView by lazy { findViewById<TextView>(R.id.number_selector_subheader) }
    var number = 0
        set(value) {
            field = value
            numberView.text = "$value"
        }
    /**
     * Initial values skip the setters, so the buttons keep their layout's enabled state until
     * canAdd or canRemove is assigned.
     */
    var canAdd: Boolean = true
        set(value) {
            field = value
            buttonAdd.isEnabled = value
        }
    var canRemove: Boolean = false
        set(value) {
            field = value
            buttonRemove.isEnabled = value
        }
    var onInc: (Int) -> Unit = {}
    var onDec: (Int) -> Unit = {}
    var header: String = ""
        set(value) {
            field = value
            headerView.text = value
        }
    var subHeader: String = ""
        set(value) {
            field = value
            subHeaderView.text = value
        }

    // Runs after the property initializers so the lazy view lookups are set up
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_item_selector, this, false).also { v ->
            addView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        buttonAdd.setOnClickListener { onInc(number) }
        buttonRemove.setOnClickListener { onDec(number) }
    }
}
