/*
 * States the booking overview screen renders: loading, outdated data, or the loaded trips with
 * their widget models and pricing details.
 */
package fenrivik.feature.booking.overview.presentation

import fenrivik.model.MoneyModel
import fenrivik.model.TripModel
import fenrivik.widget.bookingoverview.model.BookingOverviewWidgetModel

sealed class BookingOverviewUiModel {
    object Loading : BookingOverviewUiModel()
    object OutdatedData : BookingOverviewUiModel()
    /**
     * The outclick partner name and service fee are nullable, so anything rendering this state
     * must handle their absence.
     */
    data class Trips(
        val trips: List<TripModel>,
        val bookingOverviewModels: List<BookingOverviewWidgetModel>,
        val outclickPartnerName: String?,
        val travellersCount: Int,
        val serviceFee: MoneyModel?
    ) : BookingOverviewUiModel()
}
