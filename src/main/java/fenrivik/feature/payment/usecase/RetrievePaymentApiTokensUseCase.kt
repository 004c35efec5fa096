/*
 * Fetches provider API tokens from the payment API and returns the one for the requested provider,
 * tracking an event on success or failure. API errors are logged and mapped through the error
 * mapper. Exceptions become a connectivity error.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrievePaymentApiTokensUseCase(
    private val api: ApiClient,
    private val tracker: Tracker,
    private val errorMapper: ErrorModelMapper
) : UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> {

    override suspend fun execute(input: RetrievePaymentApiTokensUseCaseInput) = withContext(Dispatchers.Default) {
        when (val result = api.retrievePaymentTokens()) {
            is ApiResult.Success -> {
                with(result.value) {
                    // This is tracked before the token is chosen, so success is recorded even when
                    // the chosen token is null.
                    tracker.trackEvent(TrackingEvent.PURCHASE_TOKEN_CREATION_SUCCEED)
                    val token: String = when (input) {
                        // A null token for the requested provider throws NullPointerException
                        // instead of returning a failure result.
                        RetrievePaymentApiTokensUseCaseInput.Stripe -> stripeToken!!
                        RetrievePaymentApiTokensUseCaseInput.Braintree -> braintreeToken!!
                    }
                    RetrievePaymentApiTokensUseCaseOutput(token).asSuccessResult()
                }
            }
            is ApiResult.Error -> {
                tracker.trackEvent(TrackingEvent.PURCHASE_TOKEN_CREATION_FAILED)
                logApiError("GET v3/payments/new", result)
                errorMapper.map(result.errors).asFailureResult()
            }
            is ApiResult.Exception -> {
                tracker.trackEvent(TrackingEvent.PURCHASE_TOKEN_CREATION_FAILED)
                // Exceptions are reported as a connectivity failure without logging.
                ErrorModel.Connectivity.asFailureResult()
            }
        }
    }
}
