/*
 * Turns trips into booking overview widget models, one per transport segment. Each model has a
 * change-fare row plus optional seat and luggage rows built from the selected fare's
 * customisations. The seat and luggage rows each look up a Bool reservation customisation and a
 * MultiSelect preferences customisation by key. The Bool's editable and selected flags choose the
 * button text, and the preferences choose the value text. All labels come from the resource
 * helper, and the add buttons show prices formatted with the price extension.
 */
package fenrivik.feature.booking.overview.mapper

import fenrivik.common.helpers.ResourceHelper
import fenrivik.extension.toFormattedPrice
import fenrivik.model.CustomisationsModel
import fenrivik.model.FareModel
import fenrivik.model.SegmentModel
import fenrivik.model.TripModel
import fenrivik.widget.bookingoverview.R
import fenrivik.widget.bookingoverview.model.BookingOverviewCustomisationViewModel
import fenrivik.widget.bookingoverview.model.BookingOverviewWidgetModel

class PresentationMapper(@JvmField val resourceHelper: ResourceHelper) {

    fun mapTripsToOverviewWidgetModels(
            trips: List<TripModel>
    ): List<BookingOverviewWidgetModel> {
        // Trip order and segment order are kept, and a trip with no transport segments gives no
        // models. For example, trips with 2 and 1 segments give 3 models.
        return trips.flatMap { trip ->
            trip.transportSegments.map { transport ->
                mapTripToBookingOverviewWidgetModels(trip, transport)
            }
        }
    }

    fun mapTripToBookingOverviewWidgetModels(
            trip: TripModel,
            transport: SegmentModel.Transport
    ): BookingOverviewWidgetModel {
        // Throws IllegalStateException if a segment has no selected fare, which fails the whole
        // list.
        val selectedFare = checkNotNull(transport.selectedFare)
        val changeFareModel = getChangeFareModel(selectedFare)
        val customizationViewModels = getCustomizationViewModels(selectedFare.customisations)
        return BookingOverviewWidgetModel(
                trip = trip,
                segment = transport,
                selectedFare = selectedFare,
                changeFareViewModel = changeFareModel,
                customisationViewModels = customizationViewModels
        )
    }

    fun getCustomizationViewModels(customisations: List<CustomisationsModel>?): List<BookingOverviewCustomisationViewModel> {
        // Seats come before luggage. A row is dropped when its reservation customisation is
        // missing or has another type, so the list holds zero to two items.
        return listOfNotNull(
                getChangeSeatsModel(customisations),
                getChangeLuggageModel(customisations)
        )
    }

    // The first customisation with the key counts; it is only returned when it has the expected type.
    fun getCustomisationModelBool(
            customisationsModelList: List<CustomisationsModel>, key: String
    ) = customisationsModelList.find { it.key == key } as? CustomisationsModel.Bool

    fun getCustomisationModelMultiSelect(
            customisationsModelList: List<CustomisationsModel>, key: String
    ) = customisationsModelList.find { it.key == key } as? CustomisationsModel.MultiSelect

    /**
     * Add and remove never hold at once: both need isEditable, and they differ on isSelected.
     */
    fun getCanBeAdded(customisationsModel: CustomisationsModel.Bool) =
            customisationsModel.isEditable && !customisationsModel.isSelected

    fun getCanBeRemoved(customisationsModel: CustomisationsModel.Bool) =
            customisationsModel.isSelected && customisationsModel.isEditable

    /**
     * A null customisation gives false. A selected customisation gives true even when it is not
     * editable.
     */
    fun getCanBeChanged(customisationsModel: CustomisationsModel.Bool?) =
            customisationsModel?.run { isSelected || isEditable } ?: false

    fun getChangeFareModel(fare: FareModel): BookingOverviewCustomisationViewModel {
        return BookingOverviewCustomisationViewModel.ChangeFare(
                resourceHelper.getString(R.string.general_fare_word),
                fare.name,
                resourceHelper.getString(R.string.trip_customisation_view),
                getOptionLabelValue(fare)
        )
    }

    /**
     * Comfort class codes 1 and 2 map to localized class names. Any other value is shown as it is,
     * unless it equals the fare name, in which case no value is shown.
     */
    fun getOptionLabelValue(fare: FareModel) = when (fare.comfortClass) {
        "1" -> resourceHelper.getString(R.string.general_comfort_class_first_text)
        "2" -> resourceHelper.getString(R.string.general_comfort_class_second_text)
        else -> if(fare.name != fare.comfortClass) fare.comfortClass else null
    }

    fun getChangeSeatsModel(customisations: List<CustomisationsModel>?): BookingOverviewCustomisationViewModel? {
        val seatsReservationModel = customisations?.run {
            getCustomisationModelBool(this, SEAT_RESERVATION_KEY)
        }
        val seatsPreferencesModel = customisations?.run {
            getCustomisationModelMultiSelect(this, SEAT_PREFERENCES_KEY)
        }

        // Without a seat reservation customisation there is no seats row, even when seat
        // preferences exist.
        return seatsReservationModel?.let {
            BookingOverviewCustomisationViewModel.ChangeSeats(
                    labelTitle = it.title,
                    labelValue = getChangeSeatsLabelValue(it, seatsPreferencesModel),
                    labelButton = getChangeSeatsLabelButton(it, seatsPreferencesModel)
            )
        }
    }

    fun getChangeLuggageModel(customisations: List<CustomisationsModel>?): BookingOverviewCustomisationViewModel? {
        val luggageReservationModel = customisations?.run {
            getCustomisationModelBool(this, LUGGAGE_RESERVATION_KEY)
        }
        val luggagePreferencesModel = customisations?.run {
            getCustomisationModelMultiSelect(this, LUGGAGE_PREFERENCES_KEY)
        }
        return luggageReservationModel?.let {
            BookingOverviewCustomisationViewModel.ChangeLuggage(
                    labelTitle = it.title,
                    labelValue = getChangeLuggageLabelValue(it, luggagePreferencesModel),
                    labelButton = getChangeLuggageLabelButton(it, luggagePreferencesModel)
            )
        }
    }

    /**
     * Without preferences there is no value, and an addable reservation shows the none text.
     * Otherwise the distinct selected preference titles are joined with ", ", so Window, Window
     * and Aisle give "Window, Aisle". When no title is selected, the any-seat text is used,
     * prefixed by the included text if the reservation is not editable.
     */
    fun getChangeSeatsLabelValue(
            seatsReservationModel: CustomisationsModel.Bool,
            seatsPreferencesModel: CustomisationsModel.MultiSelect?
    ) = when {
        seatsPreferencesModel == null -> null
        getCanBeAdded(seatsReservationModel) -> resourceHelper.getString(R.string.customisation_options_none_text)
        else -> getSetOfSeatPreferenceTitles(seatsPreferencesModel).takeIf { it.isNotEmpty() }?.joinToString()
                ?: if (!getCanBeAdded(seatsReservationModel) && !seatsReservationModel.isEditable)
                    resourceHelper.getString(R.string.customisation_options_included_text) + ". " + resourceHelper.getString(R.string.customisation_options_any_seat)
                else
                    resourceHelper.getString(R.string.customisation_options_any_seat)
    }

    /**
     * Options whose selected value is no_preferences, and options without a selected title, are
     * skipped. toSet drops duplicate titles and keeps the order in which they are first seen.
     */
    fun getSetOfSeatPreferenceTitles(
            seatsPreferencesModel: CustomisationsModel.MultiSelect
    ) = seatsPreferencesModel.options
            .filterNot { it.selectedValue == "no_preferences" }
            .mapNotNull { it.selectedTitle }
            .toSet()

    fun getChangeSeatsLabelButton(
            seatsReservationModel: CustomisationsModel.Bool,
            seatsPreferencesModel: CustomisationsModel.MultiSelect?
    ) = when {
        // Branches are checked in order, and with no preferences there is no button. A selected,
        // non-editable reservation also has no button. An editable, unselected reservation gets
        // the add text with its formatted price on a second line. A selected, editable reservation
        // gets the remove text.
        seatsPreferencesModel == null || seatsReservationModel.isSelected && !seatsReservationModel.isEditable -> null
        getCanBeAdded(seatsReservationModel) -> "${resourceHelper.getString(R.string.trip_customisation_add)}\n${seatsReservationModel.price.toFormattedPrice()}"
        getCanBeRemoved(seatsReservationModel) -> resourceHelper.getString(R.string.trip_customisation_remove)
        getCanBeChanged(seatsReservationModel) -> resourceHelper.getString(R.string.trip_customisation_view)
        else -> null
    }

    /**
     * The luggage value uses only the first option's title, and first() throws
     * NoSuchElementException when the preferences have no options.
     */
    fun getChangeLuggageLabelValue(
            luggageReservationModel: CustomisationsModel.Bool,
            luggagePreferencesModel: CustomisationsModel.MultiSelect?
    ) = when {
        luggagePreferencesModel == null -> null
        getCanBeAdded(luggageReservationModel) -> resourceHelper.getString(R.string.customisation_options_none_text)
        else -> luggagePreferencesModel.options.first().selectedTitle
    }

    /**
     * The luggage button follows the same ordered rules as the seats button.
     */
    fun getChangeLuggageLabelButton(
            luggageReservationModel: CustomisationsModel.Bool,
            luggagePreferencesModel: CustomisationsModel.MultiSelect?
    ) = when {
        luggagePreferencesModel == null || luggageReservationModel.isSelected && !luggageReservationModel.isEditable -> null
        getCanBeAdded(luggageReservationModel) -> "${resourceHelper.getString(R.string.trip_customisation_add)}\n${luggageReservationModel.price.toFormattedPrice()}"
        getCanBeRemoved(luggageReservationModel) -> resourceHelper.getString(R.string.trip_customisation_remove)
        getCanBeChanged(luggageReservationModel) -> resourceHelper.getString(R.string.trip_customisation_view)
        else -> null
    }

    /**
     * The reservation keys are public, while the preference keys are used only inside this mapper.
     */
    companion object {
        const val SEAT_RESERVATION_KEY = "seat_reservation"
        private const val SEAT_PREFERENCES_KEY = "seat_preferences"
        const val LUGGAGE_RESERVATION_KEY = "luggage_reservation"
        private const val LUGGAGE_PREFERENCES_KEY = "luggage_preferences"
    }
}
