/*
 * Base FrameLayout for a checkable row whose title and checked state live in views that a subclass
 * binding supplies. A change in checked state reaches the public listener first. Then, if the row
 * belongs to a group, the group unchecks its other members. The base never calls setupListeners
 * itself, so a subclass has to call it once its binding exists.
 */
package fenrivik.components.internal

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper

abstract class A2BCompound @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface Binding {
        val checkableView: CompoundButton
        val titleView: TextView
    }

    protected abstract val binding: Binding

    /**
     * Receives every checked-state change, whether it comes from a tap, toggle() or an assignment
     * to isChecked.
     */
    var listener: (Boolean) -> Unit = {}

    var group: String? = null
        set(value) {
            field = value
            field?.let { A2BCompoundGroup.obtain(it).register(this) }
        }

    var title: String
        get() = binding.titleView.text.toString()
        set(value) { binding.titleView.text = value }

    var isChecked: Boolean
        get() = binding.checkableView.isChecked
        set(value) { binding.checkableView.isChecked = value }

    fun toggle() {
        binding.checkableView.toggle()
    }

    /**
     * The link movement method lets clickable spans inside the title respond to taps.
     */
    fun setSpannedTitle(spanned: Spanned) {
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        binding.titleView.text = spanned
    }

    @CallSuper
    protected open fun setupListeners() {
        binding.checkableView.setOnCheckedChangeListener { button, isChecked ->
            listener(isChecked)
            // Only a change to checked calls select. Unchecking a member leaves the others alone,
            // which lets a group end with nothing checked.
            if (isChecked && group != null) {
                A2BCompoundGroup.obtain(group!!).select(this)
            }
        }
    }
}
