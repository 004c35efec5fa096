package fenrivik.repository.discount

import fenrivik.model.DiscountModel

interface DiscountRepository {

    /**
     * Loads today's discount cards: from storage when they were fetched today, else from the API.
     */
    suspend fun fetch()

    suspend fun retrieveAll(): List<DiscountModel>

    suspend fun retrieve(id: String): DiscountModel?

    fun needUpdateDiscounts(): Boolean

    fun saveAll(discounts: List<DiscountModel>)
}
