/*
 * Confirms a payment in two stages: a payment request built from the chosen method and the
 * session's order is sent to the API, then a separate use case marks the order as paid. Each stage
 * reports to the tracker, and the payment event is picked by payment method family and outcome.
 * The session state must already hold an order, and for a recorded purchase also a payment method,
 * or the helpers throw.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.payment.PaymentParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.helper.TrackingHelper
import fenrivik.model.PaymentMethodModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmPaymentUseCase(
    val api: ApiClient,
    val userPrefs: UserPreferences,
    val sessionState: SessionState,
    val tracker: Tracker,
    val errorMapper: ErrorModelMapper,
    val updatePaidOrderUseCase: UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>
) : UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> {

    override suspend fun execute(input: ConfirmPaymentUseCaseInput): UseCaseResult<ConfirmPaymentUseCaseOutput> {
        // Runs on the default dispatcher. Exceptions from the request builder or from purchase
        // tracking are not caught here and reach the caller.
        return withContext(Dispatchers.Default) {
            val request = createPaymentRequest(input)
            val response = api.createPayment(request)

            when (response) {
                is ApiResult.Error -> {
                    logApiError("POST v3/payments", response)
                    tracker.trackEvent(
                        mapPaymentTrackingEvent(input.paymentMethod, false)
                    )
                    // A rejected payment stops here, so the order is never marked paid; the API
                    // errors are mapped into a domain error.
                    return@withContext UseCaseResult.Failure(errorMapper.map(response.errors))
                }
                is ApiResult.Success -> {
                    tracker.trackEvent(
                        mapPaymentTrackingEvent(input.paymentMethod, true)
                    )
                }
                else -> {}
            }

            // Reached only when the payment call did not return an API error.
            val confirmOrderResult = updatePaidOrderUseCase.execute(UpdatePaidOrderUseCaseInput)
            return@withContext when (confirmOrderResult) {
                is UseCaseResult.Success -> {
                    trackPurchase()
                    UseCaseResult.Success(ConfirmPaymentUseCaseOutput)
                }
                is UseCaseResult.Failure -> {
                    trackFail(input)
                    // A failed order update is tracked with the payment-fail event, and its
                    // failure is returned unchanged.
                    confirmOrderResult
                }
            }
        }
    }

    fun createPaymentRequest(input: ConfirmPaymentUseCaseInput): PaymentParamsDto {
        // Only stored credit cards send a customer ID; every other method sends null.
        val customerId = (input.paymentMethod as? PaymentMethodModel.StoredCreditCard)?.customerId

        // Throws IllegalStateException when the session has no order or the order has no ID, and
        // likewise below when the method has no token.
        val orderId = checkNotNull(sessionState.orderState?.orderId) { "OrderState expected" }
        val token = checkNotNull(input.paymentMethod.token()) { "Token expected" }

        return PaymentParamsDto(
            input.paymentMethod.getIdentifier(),
            token,
            orderId,
            customerId
        )
    }

    fun trackFail(input: ConfirmPaymentUseCaseInput) {
        val trackEvent = mapPaymentTrackingEvent(
            paymentMethod = input.paymentMethod,
            success = false
        )
        tracker.trackEvent(trackEvent)
    }

    fun trackPurchase() {
        // Both must be present, or requireNotNull throws IllegalArgumentException out of execute
        // after the order was already updated.
        val stateOrderModel = requireNotNull(sessionState.orderState)
        val stateInputModel = requireNotNull(sessionState.paymentMethod)

        val formData = sessionState.searchState
        val searchRequestId = formData?.searchRequestId

        val params = mutableMapOf<String, Any>()

        params += TrackingHelper.getBookingParams(
            stateOrderModel,
            userPrefs,
            stateInputModel
        )

        // Later additions overwrite entries with the same key, so these token params win over
        // booking params on a clash.
        params += TrackingHelper.getBookingAndFareTokenParams(sessionState)

        if (searchRequestId != null) {
            params += "search_request_id" to searchRequestId
        }

        // The purchase event carries the collected params; the booking-success event follows with
        // none.
        tracker.trackEvent(TrackingEvent.PURCHASED, params)
        tracker.trackEvent(TrackingEvent.BOOKING_SUCCESS)
    }

    /**
     * Covers the five method subtypes exhaustively: both PayPal kinds map to PayPal events, and
     * cards and Google Pay map to Stripe events. For example, GooglePay with success false gives
     * PAYMENT_API_STRIPE_FAIL.
     */
    fun mapPaymentTrackingEvent(paymentMethod: PaymentMethodModel, success: Boolean): TrackingEvent {
        return when (success) {
            true -> when (paymentMethod) {
                is PaymentMethodModel.SessionPaypal,
                is PaymentMethodModel.StoredPaypal -> TrackingEvent.PAYMENT_API_PAYPAL_SUCCEED
                is PaymentMethodModel.SessionCreditCard,
                is PaymentMethodModel.StoredCreditCard,
                is PaymentMethodModel.GooglePay -> TrackingEvent.PAYMENT_API_STRIPE_SUCCEED
            }
            false -> when (paymentMethod) {
                is PaymentMethodModel.SessionPaypal,
                is PaymentMethodModel.StoredPaypal -> TrackingEvent.PAYMENT_API_PAYPAL_FAIL
                is PaymentMethodModel.SessionCreditCard,
                is PaymentMethodModel.StoredCreditCard,
                is PaymentMethodModel.GooglePay -> TrackingEvent.PAYMENT_API_STRIPE_FAIL
            }
        }
    }
}
