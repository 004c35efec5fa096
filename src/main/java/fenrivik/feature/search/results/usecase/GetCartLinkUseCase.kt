/*
 * Turns one chosen search result into a shareable checkout link in two API calls. It first creates
 * a trip from the result's segment booking tokens, then a cart holding that trip's id, and finally
 * puts the cart id into a web URL. execute runs both calls on Dispatchers.Default and stops at the
 * first failure, so createCart only runs after createTrip has produced a trip. API error payloads
 * go through the error mapper; thrown exceptions become Connectivity for I/O problems and General
 * otherwise. The injected currency code is sent with both requests and repeated in the link.
 */
package fenrivik.feature.search.results.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.cart.CartDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.SearchResultModel
import fenrivik.model.TripModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TripModelMapper

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCartLinkUseCase(
    private val api: ApiClient,
    private val tripMapper: TripModelMapper,
    private val errorMapper: ErrorModelMapper,
    private val currency: CurrencyModel,
    private val serviceFeeVariant: String?,
    private val baseUrl: String,
    private val localeHelper: LocaleHelper) : UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput> {

    override suspend fun execute(input: GetCartLinkUseCaseInput): UseCaseResult<GetCartLinkUseCaseOutput> {
        return withContext(Dispatchers.Default) {
            // On success createTrip sets the model and leaves the error null, so a null error is
            // what lets requireNotNull read the model here.
            val (tripModel, tripError) = createTrip(input.searchId, input.searchResult)
            if (tripError != null) {
                UseCaseResult.Failure(tripError)
            } else {
                createCart(requireNotNull(tripModel).tripId)
            }
        }
    }

    suspend fun createTrip(searchId: String, searchResult: SearchResultModel): Pair<TripModel?, ErrorModel?> {
        val segmentParams = searchResult.transportSegments.map {
            // Each transport segment contributes its own booking token plus its cheapest fare's
            // token, and the third field is left null.
            SegmentParamsDto(it.bookingToken, it.cheapestFare.bookingToken, null)
        }
        val params = TripParamsDto(searchId, segmentParams)
        return when (val result = api.createTrip(currency.code, params)) {
            is ApiResult.Success -> {
                val tripModel = tripMapper.map(result.value)
                Pair(tripModel, null)
            }
            is ApiResult.Error -> Pair(null, errorMapper.map(result.errors))
            is ApiResult.Exception -> Pair(null, mapException(result.exception))
        }
    }

    suspend fun createCart(tripId: String): UseCaseResult<GetCartLinkUseCaseOutput> {
        // The cart wraps only this one trip, and a null serviceFeeVariant is passed on as is.
        val params = CartParamsDto(listOf(tripId), serviceFeeVariant)
        return when (val result = api.createCart(currency.code, params)) {
            is ApiResult.Success -> {
                val cartLink = createShareTripLink(result.value)
                UseCaseResult.Success(GetCartLinkUseCaseOutput(cartLink))
            }
            is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(result.errors))
            is ApiResult.Exception -> UseCaseResult.Failure(mapException(result.exception))
        }
    }

    fun mapException(exception: Throwable): ErrorModel {
        return when (exception) {
            is IOException -> ErrorModel.Connectivity
            else -> ErrorModel.General
        }
    }

    fun createShareTripLink(cartDto: CartDto): String {
        val language = localeHelper.currentLanguage
        val country = getCountryCodeByLanguage(language)
        return String.format(
                "%s%s-%s/checkout/v3/%s/overview?currency=%s",
                baseUrl.replace("api/", ""),
                language.code,
                country,
                cartDto.id,
                currency.code)
    }

    fun getCountryCodeByLanguage(lang: LocaleHelper.Language): String {
        // The when has no else branch, so it must cover every Language. Adding a language means
        // adding its country here.
        return when (lang) {
            LocaleHelper.Language.English -> "GB"
            LocaleHelper.Language.French -> "FR"
            LocaleHelper.Language.Italian -> "IT"
            LocaleHelper.Language.German -> "DE"
        }
    }
}
