/*
 * Defines the single row type of the bookmarks table: a saved trip with its times, places, price,
 * carriers and emissions, plus the search that found it. Each row is keyed by id and grouped by
 * group_id, and the DAO uses group_id for lookups and bulk deletes.
 */
package fenrivik.repository.bookmark.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * This table name must match the one written in the DAO's SQL strings.
 */
@Entity(
    tableName = "bookmarks"
)
/**
 * Only searchReturnOn may be null, and every other column is required. The OffsetDateTime,
 * Duration and list columns depend on the converters registered on the database. Any change to
 * these columns needs a new database version.
 */
class BookmarkEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "group_id") val groupId: String,
    @ColumnInfo(name = "departure_at") val departureAt: OffsetDateTime,
    @ColumnInfo(name = "departure_name") val departureName: String,
    @ColumnInfo(name = "arrive_at") val arriveAt: OffsetDateTime,
    @ColumnInfo(name = "arrive_name") val arrivalName: String,
    @ColumnInfo(name = "price_amount") val priceAmount: Int,
    @ColumnInfo(name = "price_currency_code") val priceCurrencyCode: String,
    @ColumnInfo(name = "changeovers") val changeovers: Int,
    @ColumnInfo(name = "transport_types") val transportationTypes: List<String>,
    @ColumnInfo(name = "carrier_logos") val carrierLogoUrls: List<String>,
    @ColumnInfo(name = "co2_emissions") val co2Emissions: Int,
    @ColumnInfo(name = "co2_emission_category_name") val co2EmissionsCategoryName: String,
    @ColumnInfo(name = "duration") val duration: Duration,
    @ColumnInfo(name = "is_outgoing") val isOutgoing: Boolean,
    @ColumnInfo(name = "search_context_id_combo") val searchContextIdCombo: String,
    @ColumnInfo(name = "segment_booking_token_combo") val segmentBookingTokenCombo: String,
    @ColumnInfo(name = "search_departure_id") val searchDepartureId: Int,
    @ColumnInfo(name = "search_departure_name") val searchDepartureName: String,
    @ColumnInfo(name = "search_departure_type") val searchDepartureType: String,
    @ColumnInfo(name = "search_departure_country_code") val searchDepartureCountryCode: String,
    @ColumnInfo(name = "search_arrival_id") val searchArrivalId: Int,
    @ColumnInfo(name = "search_arrival_name") val searchArrivalName: String,
    @ColumnInfo(name = "search_arrival_type") val searchArrivalType: String,
    @ColumnInfo(name = "search_arrival_country_code") val searchArrivalCountryCode: String,
    @ColumnInfo(name = "search_departure_on") val searchDepartureOn: OffsetDateTime,
    @ColumnInfo(name = "search_return_on") val searchReturnOn: OffsetDateTime?,
    @ColumnInfo(name = "search_passengers") val searchPassengers: List<PassengerEntity>
)
