/*
 * Diffs passenger lists by id for identity, and by equals on the subtype for content.
 */
package fenrivik.feature.search.passengers.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

import fenrivik.feature.search.passengers.presentation.Passenger

class PassengerDiffUtilCallback<T : Passenger> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
