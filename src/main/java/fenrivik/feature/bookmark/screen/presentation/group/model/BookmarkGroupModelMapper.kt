/*
 * Converts between stored bookmarks and display groups. Bookmarks are bucketed by groupId, and
 * each bucket is summarised from its first bookmark's search fields plus the bucket size and
 * latest departure. A group can also be turned back into a search state using the injected
 * currency.
 */
package fenrivik.feature.bookmark.screen.presentation.group.model

import fenrivik.model.BookmarkModel
import fenrivik.model.CurrencyModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * currentCurrency is never stored on groups; it is only attached when a group is mapped back to a
 * search.
 */
class BookmarkGroupModelMapper(private val currentCurrency: CurrencyModel) {

    /**
     * The pattern prints the weekday abbreviation, a two-digit day and the month abbreviation in
     * the default locale, so the text follows the device language.
     */
    private val timeFormat = DateTimeFormatter.ofPattern("EEE dd MMM")

    fun map(model:BookmarkGroupModel) : SearchStateModel {
        return SearchStateModel(currency = currentCurrency,
                departureStop = model.departureStop,
                arrivalStop = model.arrivalStop,
                outboundDate = model.outboundDate,
                inboundDate = model.inboundDate,
                passengers = model.passengers)
    }

    fun map(models: List<BookmarkModel>): List<BookmarkGroupModel> {

        // groupBy keeps keys in first-seen order, so groups follow the order of their first
        // bookmarks, and every bucket is non-empty.
        val groups = models.groupBy {
            it.groupId
        }

        return groups.entries.map {
            createBookmarkGroup(it.value)
        }
    }

    private fun createBookmarkGroup(list: List<BookmarkModel>): BookmarkGroupModel {

        // All search fields come from this bookmark; the rest of the bucket only affects the count
        // and validity.
        val firstBookmark = list.first()

        val departureStop = createStopModel(firstBookmark.searchDepartureId,
                firstBookmark.searchDepartureName,
                firstBookmark.searchDepartureType,
                firstBookmark.searchDepartureCountryCode)

        val arrivalStop = createStopModel(firstBookmark.searchArrivalId,
                firstBookmark.searchArrivalName,
                firstBookmark.searchArrivalType,
                firstBookmark.searchArrivalCountryCode)


        // For example, stop names Oslo and Bergen give the destination "Oslo - Bergen".
        return BookmarkGroupModel(id = firstBookmark.groupId,
                destination = "${departureStop.name} - ${arrivalStop.name}",
                dates = convertDateTimeToString(firstBookmark.searchDepartureOn, firstBookmark.searchReturnOn),
                bookmarksCount = list.size,

                isValid = isGroupValid(list),
                departureStop = departureStop,
                arrivalStop = arrivalStop,
                outboundDate = firstBookmark.searchDepartureOn.toLocalDate(),
                inboundDate = firstBookmark.searchReturnOn?.toLocalDate(),
                passengersCount = firstBookmark.searchPassengers.size,
                passengers = firstBookmark.searchPassengers,
                searchContextIdCombo = firstBookmark.searchContextIdCombo)

    }

    // A group stays valid while its latest departure is still in the future.
    private fun isGroupValid(list: List<BookmarkModel>): Boolean {
        val now = OffsetDateTime.now()
        // If the list were empty, latest would be now, and now.isAfter(now) is false, so the group
        // would be invalid.
        val latest = list.maxBy { it.departureAt }?.departureAt ?: now
        return latest.isAfter(now)
    }

    private fun convertDateTimeToString(departureAt: OffsetDateTime, returnAt: OffsetDateTime?): String {
        // A one-way search gives a single formatted date, and a return search gives both dates
        // joined by " - ".
        return if (returnAt == null) {
            departureAt.format(timeFormat)
        } else {
            "${departureAt.format(timeFormat)} - ${returnAt.format(timeFormat)}"
        }
    }

    /**
     * The type is matched ignoring case, and the country code becomes the stop's code. Any other
     * type throws, which aborts mapping of the whole list.
     */
    private fun createStopModel(id: Int, name: String, type: String, countryCode: String) =
            when (type.toLowerCase()) {
                "city" -> StopModel.City(id = id,
                        name = name,
                        code = countryCode)
                "node" -> StopModel.Node(id = id,
                        name = name,
                        code = countryCode)

                else -> throw IllegalStateException("SearchEntity  type not supported: $type")
            }

}
