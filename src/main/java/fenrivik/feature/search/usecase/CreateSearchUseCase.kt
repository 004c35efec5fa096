/*
 * Checks the current search state, turns it into the request the API expects, and converts the
 * API's reply into a use case result. It runs on the default dispatcher. An invalid state fails
 * locally without a network call. Otherwise the mapped request goes to createSearch, and each of
 * its three outcome kinds becomes either the search ids or an error model.
 */
package fenrivik.feature.search.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.PassengerDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.model.PassengerModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel
import fenrivik.model.mapper.ErrorModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.format.DateTimeFormatter

class CreateSearchUseCase(
        private val api: ApiClient,
        private val errorMapper: ErrorModelMapper) :
        UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> {
    override suspend fun execute(
            input: CreateSearchUseCaseInput): UseCaseResult<CreateSearchUseCaseOutput> = withContext(Dispatchers.Default) {
        // Fails early when a stop is missing or no passenger is set, so the checkNotNull calls in
        // the mapping below never see a null stop.
        if (!isSearchStateValid(input.searchState)) return@withContext UseCaseResult.Failure(ErrorModel.SearchInvalid)
        val requestData = mapInputToRequest(input.searchState)
        when (val apiResponse = api.createSearch(requestData)) {
            is ApiResult.Error     -> UseCaseResult.Failure(errorMapper.map(apiResponse.errors))
            is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            is ApiResult.Success   -> UseCaseResult.Success(
                    CreateSearchUseCaseOutput(
                            outboundSearchId = apiResponse.value.outboundId!!,
                            inboundSearchId = apiResponse.value.inboundId,
                            searchRequestId = apiResponse.value.searchRequestId
                    )
            )
        }
    }

    private fun isSearchStateValid(searchState: SearchStateModel) = when {
        searchState.departureStop == null -> false
        searchState.arrivalStop == null -> false
        searchState.passengers.isEmpty() -> false
        else -> true
    }

    /**
     * Both dates use the zero-padded four-digit-year, month, day pattern; a missing inbound date
     * leaves returnOn null rather than a formatted string.
     */
    private fun mapInputToRequest(searchState: SearchStateModel) = SearchParamsDto(
            departureId = checkNotNull(searchState.departureStop, { "Departure stop id not set" }).id,
            departureType = checkNotNull(searchState.departureStop?.mapStopType(), { "Arrival stop not set" }),
            arrivalId = checkNotNull(searchState.arrivalStop, { "Arrival stop id not set" }).id,
            arrivalType = checkNotNull(searchState.arrivalStop?.mapStopType(), { "Arrival stop not set" }),
            departureOn = dateFormatter.format(searchState.outboundDate),
            returnOn = searchState.inboundDate?.let { dateFormatter.format(it) },
            passengers = searchState.passengers.map { it.mapPassenger() }
    )

    private fun PassengerModel.mapPassenger() = PassengerDto(
            age = this.age,
            discountCards = this.discountIds.toList())

    /**
     * Only node and city stops have a type label. Any other stop raises IllegalStateException
     * through error, and nothing in execute catches it, so it escapes as an exception rather than
     * a Failure.
     */
    private fun StopModel.mapStopType() = when (this) {
        is StopModel.Node -> "Node"
        is StopModel.City -> "City"
        else              -> error("Stop type not supported")
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
