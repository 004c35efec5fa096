/*
 * Turns a list of orders into a flat RecyclerView list of month headers and trip rows. update
 * sorts the orders with the injected comparator, picks one ticket per order, inserts a header
 * whenever the month-and-year label changes, and then redraws everything. View types are positions
 * in itemTypes, and getItemViewType, onCreateViewHolder and onBindViewHolder all use that same
 * mapping. Colours and unit abbreviations are read from the context once, at construction.
 */
package fenrivik.feature.home.trips.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.feature.home.trips.R
import fenrivik.model.OrderModel
import fenrivik.model.TicketModel

import java.util.LinkedList

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class HomeTripsAdapter(
    private val context: Context,
    private val orderComparator: Comparator<OrderModel>,
) : RecyclerView.Adapter<HomeTripsViewHolder>() {

    /**
     * Besides being displayed, this month-and-year label is the grouping key that decides where
     * headers go in mapModelToItems.
     */
    private val headerFormat = DateTimeFormatter.ofPattern("MMMM yyyy")
    private val departureFormat = DateTimeFormatter.ofPattern("EEE, d MMM")
    /**
     * Replaced as a whole by update and read by position in the bind and view-type methods.
     */
    private var items: List<HomeTripsItem> = emptyList()
    /**
     * Held as a list that is replaced on each add, so a click handler that is already bound reads
     * the current set of listeners when the click happens.
     */
    private var onItemClickListeners: List<(HomeTripsItem) -> Unit> = emptyList()
    private val abbreviationHour = context.getString(R.string.general_hours_abbreviation)
    private val abbreviationMinute = context.getString(R.string.general_minute_abbreviation)
    private val colorTextActive = ContextCompat.getColor(context, R.color.a2b_black)
    private val colorTextCancelled = ContextCompat.getColor(context, R.color.a2b_medium_grey)
    /**
     * A class's index here is its view type: Trip is 0 and Header is 1. Any other class gives -1
     * from indexOf, which falls to the error branches.
     */
    private val itemTypes = arrayOf(
        HomeTripsItem.Trip::class.java,
        HomeTripsItem.Header::class.java,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTripsViewHolder {
        return when (viewType) {
            itemTypes.indexOf(HomeTripsItem.Trip::class.java) ->
                onCreateTripViewHolder(parent)
            itemTypes.indexOf(HomeTripsItem.Header::class.java) ->
                onCreateHeaderViewHolder(parent)
            else -> error("ViewType unknown $viewType")
        }
    }

    private fun onCreateTripViewHolder(parent: ViewGroup): HomeTripsViewHolder.Trip {
        return HomeTripsViewHolder.Trip(parent.inflate(R.layout.item_trip))
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HomeTripsViewHolder.Header {
        return HomeTripsViewHolder.Header(parent.inflate(R.layout.item_trip_header))
    }

    private fun ViewGroup.inflate(@LayoutRes layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    override fun onBindViewHolder(holder: HomeTripsViewHolder, position: Int) {
        val item = items[position]
        // The view type is recomputed from the item's class, so the casts below match the holder
        // that onCreateViewHolder made for that type.
        when (getItemViewType(position)) {
            itemTypes.indexOf(HomeTripsItem.Trip::class.java) ->
                onBindTrip(holder as HomeTripsViewHolder.Trip, item as HomeTripsItem.Trip)
            itemTypes.indexOf(HomeTripsItem.Header::class.java) ->
                onBindHeader(holder as HomeTripsViewHolder.Header, item as HomeTripsItem.Header)
            else -> error("ViewType Unknown [position: $position]")
        }
    }

    private fun onBindTrip(viewHolder: HomeTripsViewHolder.Trip, item: HomeTripsItem.Trip) {
        viewHolder.departure.text = item.departure
        viewHolder.itinerary.text = item.itinerary
        viewHolder.duration.text = item.duration
        viewHolder.connections.text = item.connections
        viewHolder.cancelled.visibility = if (item.isCancelled) View.VISIBLE else View.GONE

        viewHolder.itinerary.setTextColor(
            if (item.isCancelled) colorTextCancelled else colorTextActive
        )
        viewHolder.duration.setTextColor(
            if (item.isCancelled) colorTextCancelled else colorTextActive
        )
        viewHolder.connections.setTextColor(
            if (item.isCancelled) colorTextCancelled else colorTextActive
        )
        // Set on every bind so that a recycled row replaces the previous row's handler. Each
        // registered listener receives this row's item, in the order it was added.
        viewHolder.itemView.setOnClickListener {
            onItemClickListeners.forEach { it.invoke(item) }
        }
    }

    private fun onBindHeader(
        viewHolder: HomeTripsViewHolder.Header,
        item: HomeTripsItem.Header
    ) {
        viewHolder.title.text = item.title
    }

    fun addOnItemClickListener(listener: (HomeTripsItem) -> Unit) {
        onItemClickListeners = onItemClickListeners + listener
    }

    override fun getItemViewType(position: Int): Int {
        return itemTypes.indexOf(items[position].javaClass)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun update(orders: List<OrderModel>) {
        // notifyDataSetChanged rebinds every row, so stale positions are never kept.
        items = if (orders.isEmpty()) emptyList() else mapModelToItems(orders)
        notifyDataSetChanged()
    }

    private fun mapModelToItems(list: List<OrderModel>): List<HomeTripsItem> {
        val items = LinkedList<HomeTripsItem>()
        var previousHeaderTitle = ""
        // Sorting happens before grouping, so orders whose tickets fall in the same month sit next
        // to each other and share one header, provided the comparator keeps them together. An
        // order with no tickets makes the first() fallback throw.
        list.sortedWith(orderComparator).forEach { order ->
            // Prefer the first upcoming, non-cancelled ticket; fall back to the first ticket.
            val ticket = order.tickets
                .firstOrNull { it.isCancelled.not() && it.departureAt.isAfter(OffsetDateTime.now()) }
                ?: order.tickets.first()

            // A header is added only when this label differs from the previous trip's label. A
            // month that reappears after a different month gets a second header.
            val headerTitle = headerFormat.format(ticket.departureAt)
            if (previousHeaderTitle != headerTitle) {
                items += HomeTripsItem.Header(title = headerTitle)
                previousHeaderTitle = headerTitle
            }

            items += HomeTripsItem.Trip(
                ticketHash = ticket.hashCode(),
                orderId = ticket.orderId,
                departure = departureFormat.format(ticket.departureAt),
                itinerary = "${ticket.departureName} - ${ticket.arrivalName}",
                connections = when (ticket.legs.size) {
                    // One leg means a direct trip. Otherwise the count of changes is legs minus
                    // one, so three legs produce "2 " followed by the connections text.
                    1 -> context.getString(R.string.general_direct_connection_text)
                    else -> "${ticket.legs.size - 1} ${context.getString(R.string.general_connections_text)}"
                },
                duration = formatDuration(ticket),
                isCancelled = ticket.isCancelled
            )
        }
        return items
    }

    /**
     * Produces the departure and arrival local times with the abbreviated duration in brackets,
     * for example "08:15 - 10:45 (…)". The times come from LocalTime.toString.
     */
    private fun formatDuration(ticket: TicketModel): String {
        val duration = ticket.duration.toHoursAndMinutes(abbreviationHour, abbreviationMinute)
        return String.format(
            "%s - %s (%s)",
            ticket.departureAt.toLocalTime(),
            ticket.arrivalAt.toLocalTime(),
            duration
        )
    }
}
