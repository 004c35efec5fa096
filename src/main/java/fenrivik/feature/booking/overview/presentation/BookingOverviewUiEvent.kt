/*
 * Actions the booking overview screen can raise: going back, booking, refreshing the search, going
 * home, or updating one segment's fare.
 */
package fenrivik.feature.booking.overview.presentation

import fenrivik.model.FareModel

sealed class BookingOverviewUiEvent {
    object Back : BookingOverviewUiEvent()
    object Book : BookingOverviewUiEvent()
    /**
     * Pairs a trip id and a segment id with a fare for that segment.
     */
    class Update(val tripId: String, val segmentId: String, val fare: FareModel) :
        BookingOverviewUiEvent()

    object RefreshSearch : BookingOverviewUiEvent()
    object GoToTheHomeScreen : BookingOverviewUiEvent()
}
