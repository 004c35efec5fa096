/*
 * Holds the row views of the trips list, with one subclass per row kind: a section header and a
 * trip row. Because the class is sealed, an adapter can branch over both kinds exhaustively when
 * it creates or binds rows.
 */
package fenrivik.feature.home.trips.presentation.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.home.trips.R

sealed class HomeTripsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Header(itemView: View) : HomeTripsViewHolder(itemView) {
        /**
         * Looked up on first access and then cached for the life of this holder, so rebinding a
         * recycled row does not repeat findViewById.
         */
        val title: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_header_title) }
    }

    class Trip(itemView: View) : HomeTripsViewHolder(itemView) {
        val departure: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_item_date) }
        val itinerary: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_item_itinerary) }
        val duration: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_item_duration) }
        val connections: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_item_connections) }
        val cancelled: TextView by lazy { itemView.findViewById<TextView>(R.id.trip_item_cancelled) }
    }
}
