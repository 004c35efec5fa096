/*
 * Builds a bookmark group ID from a search state by concatenating the departure and arrival stop
 * IDs with their mapped stop types, the mapped outbound date, the optional inbound date and one
 * hash per passenger. It then returns the Java string hash of that text as a decimal string, which
 * may be negative.
 */
package fenrivik.feature.bookmark.util

import fenrivik.feature.bookmark.mapper.BookmarkModelMapper
import fenrivik.model.PassengerModel
import fenrivik.model.SearchStateModel

internal class BookmarkGroupIdGeneratorImpl(private val bookmarkMapper: BookmarkModelMapper) : BookmarkGroupIdGenerator {

    override fun getGroupId(searchState: SearchStateModel): String {
        val builder = StringBuilder()

        // Both stops and their IDs must already be set, or an IllegalStateException is thrown
        // before anything is built.
        val departureStopId = searchState.departureStop?.id?.toString()
            ?: throw IllegalStateException("Departure stop id not set")
        val departureStopType = searchState.departureStop?.let {
            bookmarkMapper.mapStopType(it)
        } ?: throw IllegalStateException("Departure stop not set")
        builder.append(departureStopId)
        builder.append(departureStopType)

        val arrivalStopId = searchState.arrivalStop?.id?.toString()
            ?: throw IllegalStateException("Arrival stop id not set")
        val arrivalStopType = searchState.arrivalStop?.let {
            bookmarkMapper.mapStopType(it)
        } ?: throw IllegalStateException("Arrival stop not set")
        builder.append(arrivalStopId)
        builder.append(arrivalStopType)

        builder.append(bookmarkMapper.mapDate(searchState.outboundDate).toString())
        // A null inbound date passes null to append, which writes the text "null", so one-way
        // searches still get a stable ID.
        builder.append(searchState.inboundDate?.let { bookmarkMapper.mapDate(it).toString() })
        // Passenger hashes are joined with ", " in list order, so the same passengers in a
        // different order give a different group ID.
        builder.append(searchState.passengers.joinToString(transform = { this.getPassengerId(it) }))

        return builder.toString().hashCode().toString()
    }

    /**
     * The age and the discount IDs joined with ", " are hashed together, for example age 30 with
     * no discounts hashes "30".
     */
    fun getPassengerId(model: PassengerModel): String =
        (model.age.toString() + model.discountIds.joinToString())
            .hashCode()
            .toString()
}
