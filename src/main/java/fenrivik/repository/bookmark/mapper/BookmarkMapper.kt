/*
 * Converts bookmarks between the domain model and the storage entity in both directions. Nested
 * values go through three helper mappers, which turn emission categories, transport types and
 * passengers into plain strings or entities and back. On the way out, the price is flattened to an
 * amount and a currency code. On the way in, it is rebuilt by asking the currency repository for
 * that code's currency.
 */
package fenrivik.repository.bookmark.mapper

import fenrivik.model.BookmarkModel
import fenrivik.model.MoneyModel
import fenrivik.repository.bookmark.entity.BookmarkEntity
import fenrivik.repository.currency.CurrencyRepository

/**
 * Only the currency repository must be supplied; each helper mapper defaults to a fresh instance.
 */
class BookmarkMapper(
        private val currencyRepository: CurrencyRepository,
        private val emissionCategoryMapper: EmissionCategoryMapper = EmissionCategoryMapper(),
        private val passengerMapper: PassengerMapper = PassengerMapper(),
        private val transportTypeMapper: TransportTypeMapper = TransportTypeMapper()
) {

    /**
     * Arguments are positional, so their order must match the entity's constructor; swapping two
     * neighbouring fields of the same type would still compile but store each value in the wrong
     * field.
     */
    fun map(model: BookmarkModel): BookmarkEntity {
        return BookmarkEntity(
                model.id,
                model.groupId,
                model.departureAt,
                model.departureName,
                model.arriveAt,
                model.arrivalName,
                model.price.amount,
                model.price.currency.code,
                model.changeovers,
                transportTypeMapper.fromModels(model.transportationTypes),
                model.carrierLogoUrls,
                model.co2Emissions,
                emissionCategoryMapper.map(model.co2EmissionsCategory),
                model.duration,
                model.isOutgoing,
                model.searchContextIdCombo,
                model.segmentBookingTokenCombo,
                model.searchDepartureId,
                model.searchDepartureName,
                model.searchDepartureType,
                model.searchDepartureCountryCode,
                model.searchArrivalId,
                model.searchArrivalName,
                model.searchArrivalType,
                model.searchArrivalCountryCode,
                model.searchDepartureOn,
                model.searchReturnOn,
                passengerMapper.fromModels(model.searchPassengers)
        )
    }

    /**
     * Each entity goes through the single-entity overload, so the list keeps its order and size;
     * an empty list gives an empty list.
     */
    fun map(entities: List<BookmarkEntity>): List<BookmarkModel> {
        return entities.map { map(it) }
    }

    fun map(entity: BookmarkEntity): BookmarkModel {
        return BookmarkModel(
                entity.id,
                entity.groupId,
                entity.departureAt,
                entity.departureName,
                entity.arriveAt,
                entity.arrivalName,
                getPrice(entity),
                entity.changeovers,
                transportTypeMapper.toModels(entity.transportationTypes),
                entity.carrierLogoUrls,
                entity.co2Emissions,
                emissionCategoryMapper.map(entity.co2EmissionsCategoryName),
                entity.duration,
                entity.isOutgoing,
                entity.searchContextIdCombo,
                entity.segmentBookingTokenCombo,
                entity.searchDepartureId,
                entity.searchDepartureName,
                entity.searchDepartureType,
                entity.searchDepartureCountryCode,
                entity.searchArrivalId,
                entity.searchArrivalName,
                entity.searchArrivalType,
                entity.searchArrivalCountryCode,
                entity.searchDepartureOn,
                entity.searchReturnOn,
                passengerMapper.toModels(entity.searchPassengers)
        )
    }

    /**
     * Only the currency code is stored, so the full currency model is looked up again on every
     * read; the result for a code the repository does not know depends on getCurrency.
     */
    private fun getPrice(bookmarkEntity: BookmarkEntity): MoneyModel {
        val currencyModel = currencyRepository.getCurrency(bookmarkEntity.priceCurrencyCode)
        return MoneyModel(bookmarkEntity.priceAmount, currencyModel)
    }
}
