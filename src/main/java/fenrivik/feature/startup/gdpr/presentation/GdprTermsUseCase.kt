/*
 * Use case that tells the backend the user accepted the terms and turns the reply into the app's
 * user model. The work runs on the Default dispatcher. Success returns the mapped user. Both kinds
 * of API failure become one general error, so callers only branch on success or failure.
 */
package fenrivik.feature.startup.gdpr.presentation

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.user.UserParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.UserMapperImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GdprTermsUseCase(
    val api: ApiClient
) : UseCase<GdprTermsUseCaseInput, GdprTermsUseCaseOutput> {

    override suspend fun execute(input: GdprTermsUseCaseInput): UseCaseResult<GdprTermsUseCaseOutput> {
        // Moving to Default keeps the request handling and mapping off the caller's Main thread,
        // and the result comes back to the caller's dispatcher.
        return withContext(Dispatchers.Default) {
            // The input carries nothing, so every call sends the same request accepting the terms.
            val params = UserParamsDto(termsAccepted = true)

            when (val gdprApiResult = api.updateUser(params)) {
                is ApiResult.Success -> {
                    val userInfo = UserMapperImpl.mapApiResponseUser(gdprApiResult.value)

                    UseCaseResult.Success(
                        GdprTermsUseCaseOutput(
                            userInfo
                        )
                    )
                }
                is ApiResult.Error -> {
                    logApiError("updateUser data failed with error", gdprApiResult)

                    // The specific API error is only logged above; callers receive
                    // ErrorModel.General whatever went wrong.
                    UseCaseResult.Failure(ErrorModel.General)
                }
                is ApiResult.Exception -> {
                    logApiError("updateUser data failed with exception:${gdprApiResult.exception}", null)
                    UseCaseResult.Failure(ErrorModel.General)
                }
            }
        }
    }
}
