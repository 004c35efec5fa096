/*
 * Creates an order through the API on the Default dispatcher, sending the injected currency code
 * and the order state mapped to a DTO. A success becomes an output with the order id and three
 * payment-method flags taken from the extension properties below. API errors are logged and
 * mapped, and an exception becomes a connectivity failure. Each call then sends exactly one
 * tracking event.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.feature.payment.usecase.mapper.mapOrderToDto
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateOrderUseCase(
    private val api: ApiClient,
    private val tracker: Tracker,
    private val errorMapper: ErrorModelMapper,
    private val currency: CurrencyModel
) : UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> {
    override suspend fun execute(input: CreateOrderUseCaseInput): UseCaseResult<CreateOrderUseCaseOutput> =
        withContext(Dispatchers.Default) {
            when (val result = api.createOrder(currency.code, mapOrderToDto(input.orderState))) {
                is ApiResult.Success -> UseCaseResult.Success(
                    CreateOrderUseCaseOutput(
                        result.value.order!!.id!!,
                        result.value.order!!.paymentMethods.isCreditCardEnabled,
                        result.value.order!!.paymentMethods.isPaypalEnabled,
                        result.value.order!!.paymentMethods.isGooglePayEnabled
                    )
                )
                is ApiResult.Error -> {
                    logApiError("POST v3/orders", result)
                    // Server-supplied errors are translated by the mapper rather than collapsed
                    // into one generic error.
                    UseCaseResult.Failure(errorMapper.map(result.errors))
                }
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }.also {
                // Runs after the result is built, so both failure branches count as a failed
                // creation.
                if (it is UseCaseResult.Success<*>) tracker.trackEvent(TrackingEvent.ORDER_CREATION_SUCCEED) else tracker.trackEvent(
                    TrackingEvent.ORDER_CREATION_FAILED
                )
            }
        }

    /**
     * A null list or no matching entry gives false, because the safe call's null is compared to
     * true; for example listOf("credit_card_intent") gives true.
     */
    val List<String>?.isCreditCardEnabled
        get() = this?.any { paymentMethod ->
            paymentMethod == "credit_card" || paymentMethod == "credit_card_intent"
        } == true

    /**
     * Either PayPal code enables it; listOf("paypal_vault") gives true, listOf("google_pay")
     * false.
     */
    val List<String>?.isPaypalEnabled
        get() = this?.any { paymentMethod ->
            paymentMethod == "paypal" || paymentMethod == "paypal_vault"
        } == true

    /**
     * Only the exact "google_pay" entry counts.
     */
    val List<String>?.isGooglePayEnabled
        get() = this?.any { paymentMethod ->
            paymentMethod == "google_pay"
        } == true
}
