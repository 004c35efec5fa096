package fenrivik.feature.search.passengers.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import fenrivik.feature.search.passengers.R
import fenrivik.feature.search.passengers.presentation.Passenger

abstract class PassengersListViewHolder<T : Passenger>(
    view: android.view.View,
    private val onOptionClicked: (T) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up once per holder, on first use, and then reused across binds.
     */
    val name: AppCompatTextView by lazy { view.findViewById<AppCompatTextView>(R.id.passenger_item_name) }
    val button: MaterialButton by lazy { view.findViewById<MaterialButton>(R.id.passenger_item_button) }
    val error: android.widget.TextView by lazy { view.findViewById<android.widget.TextView>(R.id.passenger_item_error) }

    /**
     * The label is built by concatenation, for example title "Adult" and number 2 give "Adult 2".
     */
    @SuppressLint("SetTextI18n")
    open fun render(item: T) {
        name.text = "$title ${item.number}"
        // Reassigned on every bind because holders are recycled, so a click always reports the
        // item currently shown.
        button.setOnClickListener { onOptionClicked(item) }
    }

    abstract val title: String
}
