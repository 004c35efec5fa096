/*
 * Inflates and fills the rows of the stops list. Each holder inflates its own layout into the
 * parent without attaching it. Stop rows show the name with any code appended and keep their item
 * so clicks can report it. Title rows display a string resource.
 */
package fenrivik.feature.search.stops.presentation

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.setSpanWithTargetText
import fenrivik.feature.search.stops.R

sealed class SearchStopsListViewHolder(
    group: ViewGroup,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layoutRes, group, false)) {

    class StopViewHolder(
        parent: ViewGroup,
        clickListener: ((SearchStopsListItem.Stop) -> Unit)
    ) : SearchStopsListViewHolder(parent, R.layout.item_stop) {
        /**
         * render sets this before the holder is shown, and the click listener reads it, so a click
         * reports the item most recently bound to this recycled holder.
         */
        private lateinit var stopListItem: SearchStopsListItem.Stop
        private val imageIcon by lazy { itemView.findViewById<ImageView>(R.id.stops_list_item_icon) }
        private val labelName by lazy { itemView.findViewById<TextView>(R.id.stops_list_item_name) }

        init {
            itemView.setOnClickListener { clickListener(stopListItem) }
        }

        fun render(item: SearchStopsListItem.Stop) {
            this.stopListItem = item
            // An empty code shows the name alone; otherwise, for example, name Oslo and code OSL
            // give "Oslo, OSL", with a colour span passed along for the code.
            val name = if (item.code.isEmpty()) item.name
            else {
                SpannableString("${item.name}, ${item.code}").apply {
                    setSpanWithTargetText(
                        item.code,
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.a2b_black_30))
                    )
                }
            }
            labelName.text = name
            imageIcon.setImageResource(item.iconResId)
        }
    }

    class TitleViewHolder(parent: ViewGroup) : SearchStopsListViewHolder(parent, R.layout.item_stop_title) {
        /**
         * The root view of item_stop_title must be a TextView, or construction throws
         * ClassCastException.
         */
        private val labelTitle = itemView as TextView

        fun render(@StringRes textResId: Int) {
            labelTitle.setText(textResId)
        }
    }
}
