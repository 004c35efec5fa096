/*
 * Pairs a saved journey's times, stop names, price, changeovers, transport types and emissions
 * with the search inputs recorded alongside it: endpoints, dates and passengers.
 */
package fenrivik.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Data-class equality covers every constructor property, so two bookmarks sharing an id but
 * differing in price are unequal; searchReturnOn is the only nullable field.
 */
data class BookmarkModel(
    val id: String,
    val groupId: String,
    val departureAt: OffsetDateTime,
    val departureName: String,
    val arriveAt: OffsetDateTime,
    val arrivalName: String,
    val price: MoneyModel,
    val changeovers: Int,
    val transportationTypes: List<TransportModel.Type>,
    val carrierLogoUrls: List<String>,
    val co2Emissions: Int,
    val co2EmissionsCategory: EmissionsCategory,
    val duration: Duration,
    val isOutgoing: Boolean,
    val searchContextIdCombo: String,
    val segmentBookingTokenCombo: String,
    // Search parameters
    val searchDepartureId: Int,
    val searchDepartureName: String,
    val searchDepartureType: String,
    val searchDepartureCountryCode: String,
    val searchArrivalId: Int,
    val searchArrivalName: String,
    val searchArrivalType: String,
    val searchArrivalCountryCode: String,
    val searchDepartureOn: OffsetDateTime,
    val searchReturnOn: OffsetDateTime?,
    val searchPassengers: List<PassengerModel>
)
