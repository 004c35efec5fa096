/*
 * Row view holders for the passenger lists. The abstract base renders the shared "title number"
 * label and binds the row button to `onOptionClicked`; the adult and youth subclasses made by the
 * factory functions set the button's text. Adults show their discounts or a select-card prompt.
 * Youth show their age or an age-required prompt, and switch to error colours plus an error line
 * when invalid. Views and strings are looked up lazily once per holder and reused across rebinds.
 */
package fenrivik.feature.search.passengers.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import fenrivik.extension.setVisible
import fenrivik.feature.search.passengers.R
import fenrivik.feature.search.passengers.presentation.Passenger

abstract class PassengersListViewHolder<T : Passenger>(
    view: android.view.View,
    private val onOptionClicked: (T) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up on first `render` and cached for the holder's lifetime.
     */
    val name: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.passenger_item_name) }
    val button: MaterialButton by lazy { view.findViewById<MaterialButton>(R.id.passenger_item_button) }
    val error: android.widget.TextView by lazy { view.findViewById<android.widget.TextView>(R.id.passenger_item_error) }

    @SuppressLint("SetTextI18n")
    open fun render(item: T) {
        name.text = "$title ${item.number}"
        // Replaced on every bind, so a recycled row reports its current item rather than the one
        // it showed before.
        button.setOnClickListener { onOptionClicked(item) }
    }

    /**
     * Read by the base `render`, so subclasses must supply it; both subclasses load it lazily from
     * resources.
     */
    abstract val title: String
}

fun createAdultsViewHolder(
    view: View,
    onOptionClicked: (Passenger.Adult) -> Unit
) = object : PassengersListViewHolder<Passenger.Adult>(view, onOptionClicked) {

    val noCard: String by lazy {
        view.context.getString(R.string.travellers_view_select_discount_card)
    }

    override val title: String by lazy {
        view.context.getString(R.string.travellers_view_item_adults)
    }

    override fun render(item: Passenger.Adult) {
        super.render(item)
        // An empty discounts value shows the `noCard` prompt instead of a blank button.
        button.text = item.discounts.takeIf { it.isNotEmpty() } ?: noCard
    }
}

fun createYouthViewHolder(
    view: View,
    onOptionClicked: (Passenger.Youth) -> Unit
) = object : PassengersListViewHolder<Passenger.Youth>(view, onOptionClicked) {
    val noAge: String by lazy {
        view.context.getString(R.string.travellers_view_age_required)
    }

    override val title: String by lazy {
        view.context.getString(R.string.travellers_view_item_youth)
    }

    override fun render(item: Passenger.Youth) {
        super.render(item)

        // Resource ids: the stroke takes the id directly, while the text colour is resolved
        // through `ContextCompat`.
        val textColor: Int
        val strokeColor: Int
        if (item.isValid) {
            textColor = R.color.a2b_medium_grey
            strokeColor = R.color.a2b_border
        } else {
            textColor = R.color.a2b_error
            strokeColor = R.color.a2b_error
        }

        // Visibility, text and both colours are set on every bind because a recycled holder keeps
        // the previous row's state.
        error.setVisible(!item.isValid)
        // An age of -1 means no age has been chosen yet and shows `noAge`; any other value is
        // shown as its number, for example 12 as "12".
        button.text = if (item.age == -1) noAge else item.age.toString()
        button.setStrokeColorResource(strokeColor)
        button.setTextColor(ContextCompat.getColor(itemView.context, textColor))
    }
}
