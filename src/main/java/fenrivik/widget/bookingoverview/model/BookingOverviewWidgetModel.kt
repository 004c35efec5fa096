/*
 * Groups a trip, one transport segment and its selected fare with the customisation rows. The
 * change-fare row is held apart from the list and may be absent.
 */
package fenrivik.widget.bookingoverview.model

import fenrivik.model.FareModel
import fenrivik.model.SegmentModel
import fenrivik.model.TripModel

data class BookingOverviewWidgetModel(
    val trip: TripModel,
    val segment: SegmentModel.Transport,
    val selectedFare: FareModel,
    val changeFareViewModel: BookingOverviewCustomisationViewModel?,
    val customisationViewModels: List<BookingOverviewCustomisationViewModel>
)
