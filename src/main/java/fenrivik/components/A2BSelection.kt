/*
 * A labelled group of toggle options laid out in selectionFlexbox, with optional text, assistive
 * text and an error row. setItems rebuilds the options from a list, and each option's change is
 * reported through the single listener set with setListener.
 */
package fenrivik.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import fenrivik.components.internal.setupWithAttributes
import fenrivik.designcomponents.databinding.LayoutSelectionBinding

/**
 * A labelled set of options, any number of which can be selected.
 */
class A2BSelection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    data class Item(val title: String, val selected: Boolean)

    private val binding = LayoutSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is a no-op until setListener is called. Options call it through this field at toggle
     * time, so a listener set after setItems still reaches the existing options.
     */
    private var itemListener: (Item) -> Unit = {}

    var error: String? = null
        set(value) {
            field = value
            binding.selectionErrorText.text = value
            // Only null hides the error row; an empty string keeps it shown.
            binding.selectionError.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var label: String
        get() = binding.selectionLabel.text.toString()
        set(value) { binding.selectionLabel.text = value }

    var optional: String
        get() = binding.selectionOptional.text.toString()
        set(value) { binding.selectionOptional.text = value }

    var assistive: String
        get() = binding.selectionAssistive.text.toString()
        set(value) { binding.selectionAssistive.text = value }

    init {
        setupWithAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    fun setItems(items: List<Item>) {
        // This clears the previous options, so each call replaces the whole set.
        binding.selectionFlexbox.removeAllViews()
        items.forEach { item ->
            binding.selectionFlexbox.addView(A2BOption(context).apply {
                title = item.title
                // The state is set before the listener is attached, so the initial state is not
                // reported.
                isChecked = item.selected
                listener = { checked -> itemListener(Item(item.title, checked)) }
            })
        }
    }

    /**
     * Called with the item's title and its new state each time an option is toggled.
     */
    fun setListener(listener: (Item) -> Unit) {
        itemListener = listener
    }
}
