package fenrivik.repository.discount

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.model.DiscountModel

class DiscountFetcher(private val api: ApiClient) {

    /**
     * The discount cards of the API, each with its carrier; an empty list when the call failed.
     */
    suspend fun execute(): List<DiscountModel> {
        val dto = (api.retrieveDiscountCards() as? ApiResult.Success)?.value ?: return listOf()
        val carriers = dto.carriers.orEmpty().associateBy { it.slug }
        return dto.cards.orEmpty().mapNotNull { card ->
            carriers[card.carrierSlug]?.let { DiscountModel(it.slug!!, it.name!!, card.id!!, card.name, true) }
        }
    }
}
