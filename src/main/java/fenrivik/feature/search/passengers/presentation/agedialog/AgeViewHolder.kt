/*
 * Binds one age to a radio list row and reports that age only when the row becomes checked.
 */
package fenrivik.feature.search.passengers.presentation.agedialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fenrivik.components.A2BListItemWithRadioButton

internal class AgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The lazy cast expects itemView to be an A2BListItemWithRadioButton; any other view throws
     * ClassCastException on first access.
     */
    val radio: A2BListItemWithRadioButton by lazy { itemView as A2BListItemWithRadioButton }

    fun bind(item: Int, checked: Boolean, onSelected: (Int) -> Unit) {
        radio.run {
            title = item.toString()
            isChecked = checked
            // The listener is replaced on every bind, so a recycled row reports its new age.
            listener = {
                if (it) {
                    onSelected(item)
                }
            }
        }
    }

}
