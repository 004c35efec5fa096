/*
 * Sends a chosen fare and its customisation selections to the API as a trip update, then maps the
 * reply into a trip model. The fare's customisations become parameter objects, which are wrapped
 * in a single segment entry and sent with the injected currency code. The API outcome then becomes
 * a success or failure result.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.customisations.CustomisationParamDto
import fenrivik.api.model.segment.SegmentParamsDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.CurrencyModel
import fenrivik.model.CustomisationsModel
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TripModelMapper

import java.io.IOException

internal class UpdateTripsUseCase(
    private val api: ApiClient,
    private val tripMapper: TripModelMapper,
    private val errorMapper: ErrorModelMapper,
    private val currency: CurrencyModel
) : UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput> {

    override suspend fun execute(input: UpdateTripsUseCaseInput): UseCaseResult<UpdateTripsUseCaseOutput> {
        val selectedFare = input.selectedFare
        // A null customisation list yields an empty list. Boolean items send their selection flag,
        // and multi-select items send one nested parameter per option. Any other subtype throws,
        // so execute fails with an exception rather than returning Failure.
        val customisations: List<CustomisationParamDto> = selectedFare.customisations?.map { item ->
            when (item) {
                is CustomisationsModel.Bool -> CustomisationParamDto(
                    item.key,
                    item.isSelected
                )
                is CustomisationsModel.MultiSelect -> CustomisationParamDto(
                    item.key,
                    item.options.map { option -> CustomisationParamDto(option.key, option.selectedValue) }

                )
                else -> error("unexpected customisation type")
            }
        }.orEmpty()

        // Exactly one segment is sent, pairing the input segment token with the selected fare's
        // booking token.
        val segmentParams = listOf(
            SegmentParamsDto(
                input.segmentToken,
                selectedFare.bookingToken,
                customisations
            )
        )
        val dto = TripParamsDto("", segmentParams)
        val result = api.updateTrip(input.tripId, currency.code, dto)
        return when (result) {
            is ApiResult.Success -> UseCaseResult.Success(
                UpdateTripsUseCaseOutput(
                    tripMapper.map(
                        result.value
                    )
                )
            )
            is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(result.errors))
            is ApiResult.Exception -> UseCaseResult.Failure(mapException(result.exception))
        }
    }

    /**
     * An IOException counts as a network problem and maps to Connectivity. Any other throwable
     * maps to General.
     */
    private fun mapException(e: Throwable) = when (e) {
        is IOException -> ErrorModel.Connectivity
        else -> ErrorModel.General
    }
}
