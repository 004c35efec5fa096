/*
 * Connects Google Pay to Stripe. initialize fetches the Stripe API token, stores it, configures
 * Stripe with it and builds the GooglePayJsonFactory, and it must succeed before any other method,
 * because they read those lateinit fields. isGooglePayAvailable and showGooglePay build their
 * Google Pay requests from that factory. showGooglePay launches the payment sheet on the weakly
 * held activity, whose onActivityResult later turns the result into Stripe params.
 * createGooglePayPaymentMethod then converts those params, using the stored token, into a
 * PaymentMethodModel.GooglePay.
 */
package fenrivik.feature.payment.google.pay.usecase

import android.content.Context

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.stripe.android.GooglePayConfig
import com.stripe.android.GooglePayJsonFactory
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.PaymentMethodCreateParams

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.feature.payment.usecase.StripeFactory
import fenrivik.model.MoneyModel
import fenrivik.model.PaymentMethodModel

import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePayManager constructor(
    private val retrieveApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
    private val stripeFactory: StripeFactory,
    private val context: Context,
    private val googlePayActivity: WeakReference<PaymentGooglePayView>,
    private val transactionInfo: MoneyModel,
    paymentsClientFactory: PaymentsClientFactory
) {

    /**
     * Built once at construction and shared by the readiness check and the payment sheet.
     */
    private val paymentsClient: PaymentsClient = paymentsClientFactory.getPaymentsClient()

    /**
     * Set only by a successful initialize; a failed initialize leaves both fields unset.
     */
    private lateinit var googlePayJsonFactory: GooglePayJsonFactory
    private lateinit var stripeApiToken: String

    suspend fun initialize() : UseCaseResult<Unit> {
        // A Failure from the token use case is returned unchanged, without touching Stripe.
        return when(val useCaseResult = retrieveApiTokens.execute(RetrievePaymentApiTokensUseCaseInput.Stripe)) {
            is UseCaseResult.Success -> {
                stripeApiToken = useCaseResult.value.token
                // Must come before GooglePayConfig(context), which reads the Stripe configuration
                // set up here.
                PaymentConfiguration.init(context, stripeApiToken)
                val googlePayConfig = GooglePayConfig(context)
                googlePayJsonFactory = GooglePayJsonFactory(googlePayConfig)
                UseCaseResult.Success(Unit)
            }
            is UseCaseResult.Failure -> useCaseResult
        }
    }

    suspend fun isGooglePayAvailable(): Boolean {
        val isReadyToPayRequest = IsReadyToPayRequest.fromJson(
            googlePayJsonFactory.createIsReadyToPayRequest().toString()
        )
        // Suspends until GooglePayCompletionListener resumes it with true only when the task
        // succeeded and returned true; a failed task yields false rather than an exception.
        return suspendCancellableCoroutine { continuation ->
            val readyToPayTask = paymentsClient.isReadyToPay(isReadyToPayRequest)
            readyToPayTask.addOnCompleteListener(GooglePayCompletionListener(continuation))
        }
    }

    fun showGooglePay() {
        // Inside these arguments, transactionInfo still refers to the MoneyModel property, because
        // the local isn't in scope in its own initializer. The price is marked final, and the
        // country is fixed to Locale.GERMANY's code, "DE".
        val transactionInfo = GooglePayJsonFactory.TransactionInfo(
            currencyCode = transactionInfo.currency.code,
            totalPriceStatus = GooglePayJsonFactory.TransactionInfo.TotalPriceStatus.Final,
            countryCode = Locale.GERMANY.country,
            transactionId = null,
            totalPrice = transactionInfo.amount,
            totalPriceLabel = null,
            checkoutOption = GooglePayJsonFactory.TransactionInfo.CheckoutOption.Default
        )
        val paymentDataRequestJson = googlePayJsonFactory.createPaymentDataRequest(
            transactionInfo = transactionInfo
        ).toString()
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson)
        // A null result from fromJson throws IllegalStateException here, before anything is
        // launched.
        checkNotNull(paymentDataRequest) { "Expected payment data request" }

        // If the activity has already been collected, no sheet is shown and no error is raised;
        // otherwise the result reaches its onActivityResult under request code 420.
        googlePayActivity.get()?.let {
            val task = paymentsClient.loadPaymentData(paymentDataRequest)
            AutoResolveHelper.resolveTask(
                task,
                it,
                420
            )
        }
    }

    /**
     * Blocking Stripe call; a null PaymentMethod gives null, a missing id or card field throws
     * IllegalStateException via error(), and customerId may stay null.
     */
    fun createGooglePayPaymentMethod(paymentMethodCreateParams: PaymentMethodCreateParams): PaymentMethodModel.GooglePay? {
        return stripeFactory.getStripe(stripeApiToken).createPaymentMethodSynchronous(paymentMethodCreateParams)?.let {
            PaymentMethodModel.GooglePay(
                token = it.id ?: error("Expected id"),
                expirationMonth = it.card?.expiryMonth ?: error("Expected expiry month"),
                expirationYear = it.card?.expiryYear ?: error("Expected expiry year"),
                lastFourDigits = it.card?.last4 ?: error("Expected last four digits"),
                customerId = it.customerId
            )
        }
    }
}
