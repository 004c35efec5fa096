/*
 * Feeds a list of Library items to a RecyclerView, creating a LibraryViewHolder per row and
 * handing each bound row the two click callbacks given at construction.
 */
package fenrivik.feature.open.source.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.open.source.Library

class OpenSourceLicensesAdapter(
    private val libraryNameClickListener: (Library) -> Unit,
    private val licenseClickListener: (Library) -> Unit
) : RecyclerView.Adapter<LibraryViewHolder>() {

    private val itemList = mutableListOf<Library>()

    /**
     * Replaces the whole list and redraws every row; items are copied into the adapter's own list,
     * so later changes to newList do not show up.
     */
    fun updateItemList(newList: List<Library>) {
        itemList.clear()
        itemList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder =
        LibraryViewHolder(parent)

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        holder.bindLibraryInfo(itemList[position], libraryNameClickListener, licenseClickListener)
    }

    override fun getItemCount(): Int = itemList.size
}
