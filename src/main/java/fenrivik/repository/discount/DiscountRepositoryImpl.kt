/*
 * Keeps discounts in memory, backed by a persisted copy that is refreshed at most once per
 * calendar day. fetch uses the stored list if it was saved today. Otherwise it asks the fetcher,
 * then persists any non-empty result with today's date. An empty result falls back to the stored
 * list. retrieve and retrieveAll call fetch lazily, and only while the in-memory list is empty.
 */
package fenrivik.repository.discount

import fenrivik.model.DiscountModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DiscountRepositoryImpl(private val discountFetcher: DiscountFetcher,
                             private val discountStorage: DiscountStorage) : DiscountRepository {
    private var cachedDiscounts = listOf<DiscountModel>()

    override suspend fun fetch() {
        if (discountStorage.lastUpdatedDate == getCurrentDay()) {
            cachedDiscounts = discountStorage.discounts.map { it.entityToModel() }
            return
        }

        val discounts = discountFetcher.execute()
        // The stored date is left untouched on an empty result, so the next fetch calls the
        // fetcher again.
        if (discounts.isNotEmpty()) {
            cachedDiscounts = discounts
            discountStorage.discounts = discounts.map { it.modelToEntity() }
            discountStorage.lastUpdatedDate = getCurrentDay()
        } else {
            cachedDiscounts = discountStorage.discounts.map { it.entityToModel() }
        }
    }

    override fun needUpdateDiscounts() = discountStorage.lastUpdatedDate != getCurrentDay()

    override fun saveAll(discounts: List<DiscountModel>) {
        cachedDiscounts = discounts
        discountStorage.discounts = discounts.map { it.modelToEntity() }
        discountStorage.lastUpdatedDate = getCurrentDay()
    }

    override suspend fun retrieveAll(): List<DiscountModel> = getDiscountsSafely()

    override suspend fun retrieve(id: String): DiscountModel? {
        return getDiscountsSafely().firstOrNull { it.id == id }
    }

    suspend fun getDiscountsSafely(): List<DiscountModel> {
        // If both the fetcher and storage give nothing, every retrieval repeats fetch.
        if (cachedDiscounts.isEmpty()) {
            fetch()
        }

        return cachedDiscounts
    }

    /**
     * Uses the default time zone, so the day boundary, and with it needUpdateDiscounts, flips at
     * local midnight.
     */
    fun getCurrentDay(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return dateFormat.format(Date(System.currentTimeMillis()))
    }
}
