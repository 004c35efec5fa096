/*
 * RecyclerView adapter that keeps its own list of URL rows and gives each view holder the same
 * click callback. updateItemList replaces the whole list at once.
 */
package fenrivik.feature.debugscreen.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class UrlAdapter(private val clickListener: (UrlListItem) -> Unit) : RecyclerView.Adapter<UrlViewHolder>() {

  private val itemList: MutableList<UrlListItem> = mutableListOf()

  /**
   * Copies the entries into the internal list, so later changes to the caller's list do not reach
   * the adapter. notifyDataSetChanged then rebinds every row.
   */
  fun updateItemList(newList: List<UrlListItem>) {
    itemList.clear()
    itemList.addAll(newList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UrlViewHolder(parent, clickListener)

  override fun getItemCount() = itemList.size

  override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
    holder.bindUIModel(itemList[position])
  }
}
