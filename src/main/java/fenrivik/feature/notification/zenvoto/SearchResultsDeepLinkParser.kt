/*
 * Builds a SearchStateModel from a flat map of deep-link parameters, each read under a fixed key.
 * Each part of the search has its own private parser. parseSearchState calls them in field order
 * and turns a missing required part, or any RuntimeException, into null. Passengers are created
 * through the injectable passengerFactory, and currency lookup is left to CurrencyRepository.
 */
package fenrivik.feature.notification.zenvoto

import com.google.gson.Gson
import fenrivik.model.PassengerModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import fenrivik.repository.currency.CurrencyRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The default passengerFactory delegates to PassengerModel.createDefaultPassenger; a caller such
 * as a test may pass another lambda that takes an age and a list of discount cards.
 */
class SearchResultsDeepLinkParser(
    private val passengerFactory: (Int, List<String>) -> PassengerModel = { age, discountCards ->
        PassengerModel.createDefaultPassenger(
            age = age,
            discountCards = discountCards
        )
    },
    private val currencyRepository: CurrencyRepository
) {

    // Created on the first date parse and then reused; it accepts only zero-padded text made of a
    // four-digit year, a dash, a two-digit month, a dash and a two-digit day.
    private val dateFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }

    // Departure, arrival and outbound date are required, and a null from any of them returns null
    // for the whole search. Return date and currency may be absent. Passengers never come back
    // null because parsePassengers falls back to a default. A malformed date, id or passenger list
    // also returns null.
    fun parseSearchState(params: Map<String, String>): SearchStateModel? {
        return try {
            SearchStateModel(
                departureStop = parseDepartureStop(params) ?: return null,
                arrivalStop = parseArrivalStop(params) ?: return null,
                outboundDate = parseOutboundDate(params) ?: return null,
                passengers = parsePassengers(params) ?: return null,
                inboundDate = parseInboundDate(params),
                currency = parseCurrency(params)
            )
        } catch (e: RuntimeException) {
            // NumberFormatException from id.toInt, DateTimeParseException from the date parsers
            // and Gson's JsonSyntaxException all extend RuntimeException, so each of them ends up
            // here.
            null
        }
    }

    private fun parseDepartureStop(map: Map<String, String>) = parseStop(
        map,
        "departure_id",
        "departure_name",
        "departure_type"
    )

    private fun parseArrivalStop(map: Map<String, String>) = parseStop(
        map,
        "arrival_id",
        "arrival_name",
        "arrival_type"
    )

    // All three keys must be present, or the result is null. The type is matched
    // case-insensitively, so "City" and "NODE" both work; any other type yields null, which makes
    // parseSearchState return null. Locale.ROOT keeps the lowercasing independent of the device
    // language. The third StopModel argument is always an empty string.
    private fun parseStop(
        map: Map<String, String>,
        idKey: String,
        nameKey: String,
        typeKey: String
    ): StopModel? = map[idKey]?.let { id ->
        map[nameKey]?.let { name ->
            map[typeKey]?.let{ type ->
                when (type.toLowerCase(Locale.ROOT)) {
                    "city" -> StopModel.City(id.toInt(), name, "")
                    "node" -> StopModel.Node(id.toInt(), name, "")
                    else -> null
                }
            }
        }
    }

    private fun parseOutboundDate(map: Map<String, String>) = map["departure_on"]?.let{ LocalDate.parse(it, dateFormatter) }

    private fun parseInboundDate(map: Map<String, String>) = map["return_on"]?.let{ LocalDate.parse(it, dateFormatter) }

    // A missing currency key sends an empty string to getCurrency; what comes back in that case
    // depends on the repository.
    private fun parseCurrency(map: Map<String, String>) = currencyRepository.getCurrency(map["currency"] ?: "")

    // Without passengers in the link, a single default passenger aged 32 is used.
    private fun parsePassengers(map: Map<String, String>) =
        map["passengers"]?.let { passengersValue ->
            Gson().fromJson(passengersValue, Array<DeepLinkPassenger>::class.java)?.toList()
                ?.map { passengersDeepLinkModel ->
                    passengerFactory(
                        passengersDeepLinkModel.age,
                        passengersDeepLinkModel.discountCards.orEmpty()
                    )
                }
        } ?: listOf(passengerFactory(32, emptyList()))
}
