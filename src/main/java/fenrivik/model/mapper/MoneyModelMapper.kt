/*
 * Pairs the DTO amount with the Currency object returned by CurrencyRepository for its code. A
 * null currency code throws NullPointerException before any lookup.
 */
package fenrivik.model.mapper

import fenrivik.api.model.MoneyDto
import fenrivik.model.MoneyModel
import fenrivik.repository.currency.CurrencyRepository

class MoneyModelMapper(
        private val currencyRepository: CurrencyRepository
) {

    fun map(dto: MoneyDto): MoneyModel {
        val currency = currencyRepository
                .getCurrency(dto.currencyCode!!)

        return MoneyModel(
                amount = dto.amount,
                currency = currency
        )
    }
}
