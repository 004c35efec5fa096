/*
 * A `ListAdapter` used for both adult and youth lists. Every row inflates the same passenger item
 * layout, and the type-specific holder comes from `viewHolderFactory`. Row diffing is delegated to
 * `PassengerDiffUtilCallback`, so callers update the list with `submitList`.
 */
package fenrivik.feature.search.passengers.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import fenrivik.feature.search.passengers.R
import fenrivik.feature.search.passengers.presentation.Passenger

class PassengersListAdapter<T : Passenger>(
    private val context: Context,
    private val viewHolderFactory: (View) -> PassengersListViewHolder<T>
) : ListAdapter<T, PassengersListViewHolder<T>>(PassengerDiffUtilCallback()) {

    override fun onBindViewHolder(holder: PassengersListViewHolder<T>, position: Int) {
        // Binding only calls `render`, which also reinstalls the row's click listener for the
        // current item.
        holder.render(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengersListViewHolder<T> {
        // `attachToRoot` is false because RecyclerView attaches the row view itself.
        return LayoutInflater.from(context)
            .inflate(R.layout.view_item_passenger, parent, false)
            .let(viewHolderFactory)
    }
}
