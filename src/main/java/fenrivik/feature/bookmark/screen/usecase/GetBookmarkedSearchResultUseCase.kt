/*
 * Polls a remote search on the Default dispatcher until it either yields the result matching a
 * given bookmark or stops, then returns that result or null. Each response is turned into a
 * SuccessResponse by mapSuccessResponse, and getCorrespondingResultModel then looks up the match.
 * An API error or exception ends polling at once, as a General or Connectivity failure.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.search.SearchDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.BookmarkModel
import fenrivik.model.ErrorModel
import fenrivik.model.SearchResultModel
import fenrivik.model.mapper.SearchResultModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetBookmarkedSearchResultUseCase(
    private val api: ApiClient,
    private val searchResultMapper: SearchResultModelMapper
) : UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput> {

    override suspend fun execute(
        input: GetBookmarkedSearchResultUseCaseInput
    ): UseCaseResult<GetBookmarkedSearchResultUseCaseOutput> {

        return withContext(Dispatchers.Default) {

            // The loop has no attempt counter; it ends only through one of the returns below.
            while (true) {
                val apiResult =
                    api.retrieveSearch(
                        input.searchId,
                        input.searchRequestId,
                        input.currency.code
                    )
                when (apiResult) {
                    is ApiResult.Success -> {
                        val response = mapSuccessResponse(apiResult.value)
                        val model = getCorrespondingResultModel(response.models, input.bookmark)

                        // Every successful poll waits before the next step, including the last one
                        delay(2000)

                        // Example: in_progress with no match polls again; a match returns it; done
                        // with no match returns success with null.
                        if (!response.finished && model == null) {
                            continue
                        }

                        return@withContext UseCaseResult.Success(
                            GetBookmarkedSearchResultUseCaseOutput(
                                model
                            )
                        )
                    }
                    is ApiResult.Error -> {
                        return@withContext UseCaseResult.Failure(ErrorModel.General)
                    }
                    is ApiResult.Exception -> {
                        return@withContext UseCaseResult.Failure(ErrorModel.Connectivity)
                    }
                }
            }
            // Never reached; it gives the block a last expression that fits its result type.
            @Suppress("UNREACHABLE_CODE")
            error("The loop above only ends by returning")
        }
    }

    /**
     * A result matches when its departure and arrival names and times all equal the bookmark's.
     * The first match in list order wins, and null comes back when nothing matches.
     */
    fun getCorrespondingResultModel(
        models: List<SearchResultModel>,
        bookmark: BookmarkModel
    ): SearchResultModel? {
        return models.find {
            it.departureName == bookmark.departureName
                    && it.arrivalName == bookmark.arrivalName
                    && it.departureAt == bookmark.departureAt
                    && it.arrivalAt == bookmark.arriveAt
        }
    }

    fun mapSuccessResponse(dto: SearchDto): SuccessResponse {
        // The "error" state gives no results, so execute returns success with null rather than a
        // failure; an unknown state throws out of execute.
        return when (dto.state) {
            "in_progress" -> SuccessResponse(finished = false, searchResultMapper.map(dto))
            "done" -> SuccessResponse(finished = true, searchResultMapper.map(dto))
            "error" -> SuccessResponse(finished = true, listOf())
            else -> error("SearchDto state unknown: ${dto.state}")
        }
    }

    /**
     * Pairs whether the remote search has stopped with the results mapped so far.
     */
    class SuccessResponse(
        val finished: Boolean,
        val models: List<SearchResultModel>
    )

}
