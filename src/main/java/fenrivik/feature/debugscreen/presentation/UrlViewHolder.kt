/*
 * View holder that inflates one list row, hides its subtitle, shows a URL and tints the background
 * when that URL is active. A click reports whichever item was bound last.
 */
package fenrivik.feature.debugscreen.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.debugscreen.R

class UrlViewHolder(parent: ViewGroup, private val clickListener: (UrlListItem) -> Unit) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent.context)
        .inflate(
            R.layout.layout_list_item,
            parent,
            false
        )
) {

  private val textView: TextView = itemView.findViewById(R.id.list_item_title)
  /**
   * Set only by bindUIModel, so a click before the first bind would throw.
   */
  private lateinit var urlListItem: UrlListItem

  init {
    itemView.findViewById<TextView>(R.id.list_item_subtitle).visibility = View.GONE
    // The item is read at click time, so a recycled holder reports its current item, not the one
    // it first showed.
    itemView.setOnClickListener { clickListener(urlListItem) }
  }

  fun bindUIModel(model: UrlListItem) {
    this.urlListItem = model

    textView.text = model.url

    // Both branches set a colour, so a recycled row never keeps an earlier row's highlight.
    val backgroundColor = if (model.active) {
      getColor(R.color.a2b_primary_10)
    } else {
      getColor(R.color.a2b_white)
    }

    itemView.setBackgroundColor(backgroundColor)
  }

  @ColorInt
  fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(itemView.context, colorRes)
}
