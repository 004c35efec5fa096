/*
 * Loads discount cards from the API in the background and stores them as DiscountModel entries in
 * the repository. execute() first asks the repository whether an update is needed, then calls
 * retrieve() up to TRIES times. retrieve() reports failure by throwing, so the loop in execute()
 * catches it and waits longer after each attempt. Only the final attempt logs the API error, and a
 * report is logged once every attempt has failed.
 */
package fenrivik.discounts

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.CarrierDto
import fenrivik.api.model.discount.DiscountCardDto
import fenrivik.api.model.discount.DiscountDto
import fenrivik.extension.log.logApiError
import fenrivik.extension.log.logErrorWithReport
import fenrivik.model.DiscountModel
import fenrivik.repository.discount.DiscountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopulateDiscounts(private val api : ApiClient, private val repo : DiscountRepository) {

    companion object {
        /**
         * Maximum number of fetch attempts made by execute().
         */
        const val TRIES = 10
    }

    /**
     * Runs in GlobalScope, so the work is not tied to the caller's lifecycle; the returned Job
     * lets the caller wait for it or cancel it.
     */
    fun execute() : Job = GlobalScope.launch(Dispatchers.IO) {
        // Only update if we need to
        if(!repo.needUpdateDiscounts()){
            return@launch
        }

        // Get discounts from api
        for (i in 1..TRIES) {
            // The catch also covers saveAll failures and the null or missing data checks in
            // mapping, so those are retried too; the waits add up to 1.5 s + 3 s + ... + 15 s =
            // 82.5 s before the report.
            try {
                // Only the tenth attempt passes true, so earlier failures stay silent.
                val discounts = retrieve(i == TRIES)
                repo.saveAll(discounts)
                return@launch
            } catch (e: Exception){
                // Wait longer after each failed try
                delay(i * 1500L)
            }
        }

        logErrorWithReport(RetrieveDiscountsFailedReport())
    }

    suspend fun retrieve(lastTry : Boolean) : List<DiscountModel> = when(val result = api.retrieveDiscountCards()){
        is ApiResult.Error -> {
            if (lastTry) logApiError("Retrieve discounts failed with error", result)
            throw IllegalStateException("Retrieve discounts failed with error")
        }
        is ApiResult.Exception -> {
            if (lastTry) logApiError("Retrieve discounts failed with Exception: ${result.exception}", null)
            throw IllegalStateException("Retrieve discounts failed with Exception: ${result.exception}")
        }
        is ApiResult.Success -> {
            dtoToDiscountModel(result.value)
        }
    }

    /**
     * Throws if carriers or cards is null, or if a card's carrierSlug has no matching carrier.
     * When ids are duplicated, associateBy keeps the last card, giving one model per card id.
     */
    fun dtoToDiscountModel(dto: DiscountDto): List<DiscountModel> {
        val list = arrayListOf<DiscountModel>()

        // Carrier slug and model
        val carriers = dto.carriers!!.associateBy { it.slug }

        // Card id and card
        val cards = dto.cards!!.associateBy { it.id }

        // Create a model for each card
        cards.entries.forEach { cardEntry ->
            list.add(
                mapResponseToModel(
                    carriers.getValue(cardEntry.value.carrierSlug),
                    cardEntry.value
                )
            )
        }

        return list
    }

    /**
     * Slug, carrier name and card id are asserted non-null, while card.name is passed through as
     * is.
     */
    fun mapResponseToModel(carrier: CarrierDto, card: DiscountCardDto) =
        DiscountModel(
            carrier.slug!!,
            carrier.name!!,
            card.id!!,
            card.name,
            true
        )
}
