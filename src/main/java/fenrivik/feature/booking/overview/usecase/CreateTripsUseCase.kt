/*
 * Books the outbound search and, when given, the inbound search as trips, running both API calls
 * at once on the default dispatcher. Each call returns a trip-or-error pair. execute gathers the
 * pairs and fails with the first error, otherwise it wraps the trips in an output. Client
 * exceptions become connectivity or general errors.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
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
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CreateTripsUseCase(private val api: ApiClient,
                         private val tripMapper: TripModelMapper,
                         private val errorMapper: ErrorModelMapper,
                         private val currency: CurrencyModel) : UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput> {

    override suspend fun execute(input: CreateTripsUseCaseInput): UseCaseResult<CreateTripsUseCaseOutput> =
        withContext(Dispatchers.Default) {
            // Both deferred calls start before either is awaited, so the two requests overlap.
            val outboundDeferred = async { createTrip(input.outboundSearchId, input.outboundSearchResult) }
            val inboundDeferred = async {
                when {
                    // A missing inbound id or result skips the inbound request, so the booking is
                    // one-way.
                    input.inboundSearchId == null || input.inboundSearchResult == null -> null
                    else -> createTrip(input.inboundSearchId, input.inboundSearchResult)
                }
            }
            val outboundPair = outboundDeferred.await()
            val inboundPair = inboundDeferred.await()
            val results = listOfNotNull(outboundPair, inboundPair)

            // Outbound comes first in the list, so if both requests fail, the outbound error is
            // the one reported.
            val errors = results.mapNotNull { it.second }
            if (errors.isNotEmpty()) {
                UseCaseResult.Failure(errors.first())
            } else {
                val trips = results.mapNotNull { it.first }
                // With no errors, outbound's trip sits at index 0; index 1 exists only for a round
                // trip.
                val output = CreateTripsUseCaseOutput(trips[0], trips.getOrNull(1))
                UseCaseResult.Success(output)
            }
        }

    /**
     * Builds one segment param per transport segment, always picking that segment's cheapest fare,
     * and puts the mapped trip or error on its side of the pair.
     */
    suspend fun createTrip(searchId: String, model: SearchResultModel): Pair<TripModel?, ErrorModel?> {
        val params = TripParamsDto(
            searchContextId = searchId,
            segmentParams = model.transportSegments.map { segment ->
                SegmentParamsDto(segmentToken = segment.bookingToken,
                    selectedFareToken = segment.cheapestFare.bookingToken,
                    customisationParams = null)
            }
        )
        val result = api.createTrip(currency.code, params)
        return when (result) {
            is ApiResult.Success -> tripMapper.map(result.value) to null
            is ApiResult.Error -> null to errorMapper.map(result.errors)
            is ApiResult.Exception -> null to mapException(result.exception)
        }
    }

    /**
     * Only IOException counts as a connectivity problem; any other throwable becomes a general
     * error.
     */
    fun mapException(exception: Throwable) =
        if (exception is IOException) {
            ErrorModel.Connectivity
        } else {
            ErrorModel.General
        }
}
