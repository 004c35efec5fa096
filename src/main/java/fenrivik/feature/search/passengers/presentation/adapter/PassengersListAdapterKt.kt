/*
 * Pairs `PassengersListAdapter` with the matching adult or youth view holder, so callers only
 * supply a context and the click handler for a row's button. The `JvmName` fixes the class name
 * Java callers see.
 */
@file:JvmName("PassengersListAdapterKt")

package fenrivik.feature.search.passengers.presentation.adapter

import android.content.Context

import fenrivik.feature.search.passengers.presentation.Passenger

fun createAdultsAdapter(
    context: Context,
    onOptionClicked: (Passenger.Adult) -> Unit
): PassengersListAdapter<Passenger.Adult> = PassengersListAdapter(
    context = context,
    viewHolderFactory = { view -> createAdultsViewHolder(view, onOptionClicked) }
)

fun createYouthAdapter(
    context: Context,
    onOptionClicked: (Passenger.Youth) -> Unit
): PassengersListAdapter<Passenger.Youth> = PassengersListAdapter(
    context = context,
    viewHolderFactory = { view -> createYouthViewHolder(view, onOptionClicked) }
)
