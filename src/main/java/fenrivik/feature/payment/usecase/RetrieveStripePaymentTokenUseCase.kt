/*
 * Turns raw card details into a Stripe payment method id. execute builds Stripe card params, gets
 * a client for the given API key from StripeFactory, and creates the payment method synchronously
 * on the IO dispatcher. A StripeException is mapped to an ErrorModel, which in turn picks the
 * failure tracking event. A missing or empty id fails with StripeSource. Each result returned by
 * execute is preceded by exactly one tracking event.
 */
package fenrivik.feature.payment.usecase

import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.exception.StripeException
import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveStripePaymentTokenUseCase(
    private val stripeFactory: StripeFactory,
    private val tracker: Tracker
) : UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> {

    override suspend fun execute(input: RetrieveStripePaymentTokenInput):
            UseCaseResult<RetrieveStripePaymentTokenOutput> = withContext(Dispatchers.IO) {
        val card = Card.Builder(input.number, input.expMonth, input.expYear, input.cvc).build()
        // Billing details are passed as null, so only the card data is sent.
        val cardParams = PaymentMethodCreateParams.create(
            card.toPaymentMethodParamsCard(),
            null
        )

        // Only StripeException is caught; any other exception propagates to the caller without a
        // tracking event.
        val paymentMethod = try {
            stripeFactory.getStripe(input.token)
                .createPaymentMethodSynchronous(cardParams)
        } catch (e: StripeException) {
            val errorModel = mapStripeException(e)
            tracker.trackEvent(mapTrackingEvent(errorModel))
            return@withContext UseCaseResult.Failure(errorModel)
        }

        val paymentToken = paymentMethod?.id

        // A null payment method and a null or empty id both end here as StripeSource.
        if (paymentToken.isNullOrEmpty()) {
            tracker.trackEvent(TrackingEvent.STRIPE_TOKEN_FAIL)
            return@withContext UseCaseResult.Failure(ErrorModel.StripeSource)
        }

        tracker.trackEvent(
            TrackingEvent.STRIPE_TOKEN_SUCCEED
        )
        UseCaseResult.Success(RetrieveStripePaymentTokenOutput(paymentToken = paymentToken))
    }

    /**
     * This runs on the error model produced by mapStripeException. For example, an
     * APIConnectionException becomes StripeConnectivity, which tracks
     * STRIPE_TOKEN_FAIL_PROCESSING.
     */
    private fun mapTrackingEvent(error: ErrorModel) = when (error) {
        ErrorModel.StripeCardNumber -> TrackingEvent.STRIPE_TOKEN_FAIL_NUMBER
        ErrorModel.StripeCardExpiration -> TrackingEvent.STRIPE_TOKEN_FAIL_EXPIRED
        ErrorModel.StripeCardCvc -> TrackingEvent.STRIPE_TOKEN_FAIL_CVC
        ErrorModel.StripeCardTest -> TrackingEvent.STRIPE_TOKEN_FAIL_DECLINED
        ErrorModel.StripeConnectivity -> TrackingEvent.STRIPE_TOKEN_FAIL_PROCESSING
        ErrorModel.StripeException -> TrackingEvent.STRIPE_TOKEN_FAIL_UNKNOWN
        else -> TrackingEvent.STRIPE_TOKEN_FAIL_UNKNOWN
    }

    /**
     * Branches are checked in order. AuthenticationException and APIException get the same result
     * as the final fallback.
     */
    private fun mapStripeException(exception: StripeException): ErrorModel = when {
        exception is InvalidRequestException -> mapInvalidRequestException(
            exception
        )
        exception is APIConnectionException -> ErrorModel.StripeConnectivity
        exception is AuthenticationException || exception is APIException -> ErrorModel.StripeException
        else -> ErrorModel.StripeException // catch all StripeException
    }

    /**
     * Matching uses the exact message text, so any change in wording falls through to
     * StripeException. An invalid expiration month and an invalid expiration year both map to
     * StripeCardExpiration.
     */
    private fun mapInvalidRequestException(exception: InvalidRequestException): ErrorModel =
        when (exception.message) {
            "Your card number is incorrect." -> ErrorModel.StripeCardNumber
            "Your card's expiration month is invalid." -> ErrorModel.StripeCardExpiration
            "Your card's expiration year is invalid." -> ErrorModel.StripeCardExpiration
            "Your card's security code is invalid." -> ErrorModel.StripeCardCvc
            "Your card was declined. Your request was in live mode, but used a known test card." -> ErrorModel.StripeCardTest
            else -> ErrorModel.StripeException // catch all InvalidRequestException
        }
}
