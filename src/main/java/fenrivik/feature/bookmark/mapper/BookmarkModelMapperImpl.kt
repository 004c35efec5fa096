/*
 * Builds a BookmarkModel from two sources: the chosen SearchResultModel supplies the trip details,
 * and the SearchStateModel supplies the search that found it. map calls mapStopType for both stops
 * and mapDate for the outbound and optional return dates. It also calls the two combo helpers,
 * which join ids and booking tokens with ';' into single strings. The search state must already
 * hold a departure stop, an arrival stop and an outbound search id, or mapping fails before
 * anything is built.
 */
package fenrivik.feature.bookmark.mapper

import fenrivik.model.BookmarkModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class BookmarkModelMapperImpl : BookmarkModelMapper {

    /**
     * Each requireNotNull throws IllegalArgumentException when its value is null, so no partial
     * BookmarkModel is ever returned.
     */
    override fun map(
        bookmarkId: String,
        groupId: String,
        searchModel: SearchResultModel,
        searchStateModel: SearchStateModel,
        selected: Boolean,
    ): BookmarkModel {
        val selectedDepartureStop = requireNotNull(searchStateModel.departureStop) { "Departure stop not set" }
        val selectedArrivalStop = requireNotNull(searchStateModel.arrivalStop) { "Arrival stop not set" }
        // The outbound id is required, but the inbound id may be null, as it is for a one-way
        // search.
        val searchContextId = createSearchContextIdCombo(
            requireNotNull(searchStateModel.outboundSearchId),
            searchStateModel.inboundSearchId
        )

        // Null carrier logo URLs are dropped rather than stored. isOutgoing is taken straight from
        // selected. searchReturnOn stays null when the state has no inbound date.
        return BookmarkModel(
            id = bookmarkId,
            groupId = groupId,
            departureAt = searchModel.departureAt,
            departureName = searchModel.departureName,
            arriveAt = searchModel.arrivalAt,
            arrivalName = searchModel.arrivalName,
            price = searchModel.cheapestPrice,
            changeovers = searchModel.changeOvers,
            transportationTypes = searchModel.transportTypes,
            carrierLogoUrls = searchModel.carrierLogoUrls.filterNotNull(),
            co2Emissions = searchModel.co2Emissions,
            co2EmissionsCategory = searchModel.co2EmissionsCategory,
            duration = searchModel.duration,
            isOutgoing = selected,
            searchContextIdCombo = searchContextId,
            segmentBookingTokenCombo = createSegmentBookingTokenCombo(searchModel),
            searchDepartureId = selectedDepartureStop.id,
            searchDepartureName = selectedDepartureStop.name,
            searchDepartureType = mapStopType(selectedDepartureStop),
            searchDepartureCountryCode = selectedDepartureStop.code,
            searchArrivalId = selectedArrivalStop.id,
            searchArrivalName = selectedArrivalStop.name,
            searchArrivalType = mapStopType(selectedArrivalStop),
            searchArrivalCountryCode = selectedArrivalStop.code,
            searchDepartureOn = mapDate(searchStateModel.outboundDate),
            searchReturnOn = searchStateModel.inboundDate?.let { mapDate(it) },
            searchPassengers = searchStateModel.passengers,
        )
    }

    /**
     * Only Node and City have a label; any other StopModel subtype makes error() throw
     * IllegalStateException, which aborts map as well.
     */
    override fun mapStopType(model: StopModel): String = when (model) {
        is StopModel.Node -> "Node"
        is StopModel.City -> "City"
        else -> error("Stop type not supported")
    }

    /**
     * Pins the date to midnight at offset +00:00 regardless of the device zone. A LocalDate of day
     * D becomes D at 00:00:00.000Z.
     */
    override fun mapDate(localDate: LocalDate): OffsetDateTime {
        return OffsetDateTime.of(
            localDate.year,
            localDate.monthValue,
            localDate.dayOfMonth,
            0,
            0,
            0,
            0,
            ZoneOffset.UTC,
        )
    }

    /**
     * For example, outbound "a1" with inbound "b2" gives "a1;b2", and outbound "a1" with a null
     * inbound gives "a1".
     */
    fun createSearchContextIdCombo(outboundSearchId: String, inboundSearchId: String?): String {
        // Outbound id alone, or outbound and inbound ids joined with ';'
        return if (inboundSearchId == null) outboundSearchId else "${outboundSearchId};${inboundSearchId}"
    }

    /**
     * Tokens keep segment order, so three segments with tokens t1, t2, t3 give "t1;t2;t3", and a
     * result with no segments gives an empty string.
     */
    fun createSegmentBookingTokenCombo(model: SearchResultModel): String =
        model.transportSegments.joinToString(separator = ";") { segmentModel -> segmentModel.bookingToken }
}
