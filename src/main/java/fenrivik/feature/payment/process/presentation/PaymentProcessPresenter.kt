/*
 * Runs the payment step of an order: it checks the order's status, then updates an already paid
 * order, pays with the payment method stored in the session state, or routes to an error screen.
 * Each pay use case ends in one of three ways: success routes to booking guidance, a required
 * authorization renders a second-factor model, and a failure routes to the payment error screen.
 * When the view reports a successful second-factor auth, the same method is paid again with the
 * authorized flag set true. The session state must already hold the order id and payment method
 * before events arrive.
 */
package fenrivik.feature.payment.process.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseInput
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseInput
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput
import fenrivik.model.ErrorModel
import fenrivik.model.OrderStatusModel
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The presenter branches only on UseCaseResult.Success or Failure and, for the three pay use
 * cases, on the output subtype (Success or AuthorizationRequired).
 */
class PaymentProcessPresenter(private val payWithSessionCreditCardUseCase: UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>,
                              private val payWithStoredCreditCardUseCase: UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>,
                              private val payWithGooglePayUseCase: UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>,
                              private val confirmPaymentUseCase: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
                              private val getOrderStatusUseCase: UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>,
                              private val updatePaidOrderUseCase: UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>,
                              private val sessionState: SessionState,
                              private val tracker: Tracker
) : PresenterBase<PaymentProcessUiEvent, PaymentProcessUiModel>() {
    /**
     * Parent of every coroutine launched here, so cancelling it stops in-flight use case calls
     * together with the navigation that would follow them.
     */
    private val parentJob = Job()
    /**
     * Coroutines run on the main dispatcher, so the view calls made after each suspending use case
     * happen on the UI thread.
     */
    private val scopeMain = CoroutineScope(Dispatchers.Main + parentJob)
    /**
     * Throws IllegalStateException when the session has no payment method; every path that pays or
     * confirms calls this first.
     */
    fun getPaymentMethod(): PaymentMethodModel = checkNotNull(sessionState.paymentMethod)

    override fun onDetach() {
        // A cancelled Job stays cancelled, so coroutines launched on this instance after detach
        // are cancelled at once and never run their body.
        parentJob.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: PaymentProcessUiEvent) {
        when (event) {
            is PaymentProcessUiEvent.ExecutePayment -> scopeMain.launch {
                checkOrderStatus()
            }
            is PaymentProcessUiEvent.SecondFactorAuthSucceed -> scopeMain.launch {
                tracker.trackEvent(TrackingEvent.PAYMENT_3DS_AUTH_SUCCEED)
                // Pays again with the same stored method, now with the authorized flag true, after
                // the view finished second-factor auth.
                when (val paymentMethod = getPaymentMethod()) {
                    is PaymentMethodModel.SessionCreditCard -> payWithSessionCreditCard(true, paymentMethod)
                    is PaymentMethodModel.StoredCreditCard -> payWithStoredCreditCard(true, paymentMethod)
                    is PaymentMethodModel.GooglePay -> payWithGooglePay(true, paymentMethod)
                    else -> {}
                }
            }
            is PaymentProcessUiEvent.SecondFactorAuthFailed -> {
                // Failed and cancelled auth both route to the same PaymentGeneral error and differ
                // only in the tracked event; nothing suspends, so no coroutine is launched.
                tracker.trackEvent(TrackingEvent.PAYMENT_3DS_AUTH_FAILED)
                renderError(ErrorModel.PaymentGeneral)
            }
            is PaymentProcessUiEvent.SecondFactorAuthCancelled -> {
                tracker.trackEvent(TrackingEvent.PAYMENT_3DS_AUTH_CANCELLED)
                renderError(ErrorModel.PaymentGeneral)
            }
        }
    }

    /**
     * Throws IllegalStateException("OrderId expected") when the session has no order state or no
     * order id.
     */
    suspend fun checkOrderStatus() {
        GetOrderStatusUseCaseInput(
                sessionState.orderState?.orderId ?: throw IllegalStateException("OrderId expected")
        ).let { input ->
            getOrderStatusUseCase.execute(input)
        }.also { result ->
            if (result is UseCaseResult.Success) {
                // Paid only updates the order, New and PaymentError both start a payment, and
                // BookingError routes to the error carried in the status.
                when (val orderStatus = result.value.orderStatus) {
                    is OrderStatusModel.Paid -> updateOrder()
                    is OrderStatusModel.New -> executePayment()
                    is OrderStatusModel.PaymentError -> executePayment()
                    is OrderStatusModel.BookingError -> renderError(orderStatus.error)
                }
            } else if (result is UseCaseResult.Failure) {
                tracker.trackEvent(TrackingEvent.ORDER_STATUS_FAILED)

                // When the status lookup fails, the presenter still tries to pay; the failure is
                // only recorded through the tracker.
                executePayment()
            }
        }
    }

    suspend fun executePayment() {
        // First attempt, so the authorized flag is false; for example, a StoredCreditCard is
        // charged through payWithStoredCreditCard(false, card).
        return when (val paymentMethod = getPaymentMethod()) {
            is PaymentMethodModel.StoredCreditCard -> payWithStoredCreditCard(false, paymentMethod)
            is PaymentMethodModel.SessionCreditCard -> payWithSessionCreditCard(false, paymentMethod)
            is PaymentMethodModel.GooglePay -> payWithGooglePay(false, paymentMethod)
            else -> confirmPayment()
        }
    }
    /**
     * viaWebAuth becomes isAuthorized: it is false when called from executePayment and true after
     * a successful second-factor auth.
     */
    suspend fun payWithSessionCreditCard(viaWebAuth: Boolean, sessionCreditCard: PaymentMethodModel.SessionCreditCard) {
        PayWithSessionCreditCardUseCaseInput(
                isAuthorized = viaWebAuth,
                model = sessionCreditCard
        ).let { input ->
            payWithSessionCreditCardUseCase.execute(input)
        }.also { result ->
            when (result) {
                is UseCaseResult.Success -> when (result.value) {
                    is PayWithSessionCreditCardUseCaseOutput.Success -> navigateToSuccessPage()
                    is PayWithSessionCreditCardUseCaseOutput.AuthorizationRequired -> navigateToSecondFactorAuth(apiToken = result.value.apiToken, clientSecret = result.value.model.clientSecret)
                }
                is UseCaseResult.Failure -> renderError(result.error)
            }
        }
    }

    /**
     * Same flow as payWithSessionCreditCard, using the stored-card use case and its output types.
     */
    suspend fun payWithStoredCreditCard(viaWebAuth: Boolean, storedCreditCard: PaymentMethodModel.StoredCreditCard) {
        PayWithStoredCreditCardUseCaseInput(
                isAuthorized = viaWebAuth,
                model = storedCreditCard
        ).let { input ->
            payWithStoredCreditCardUseCase.execute(input)
        }.also { result ->
            when (result) {
                is UseCaseResult.Success -> when (result.value) {
                    is PayWithStoredCreditCardUseCaseOutput.Success -> navigateToSuccessPage()
                    is PayWithStoredCreditCardUseCaseOutput.AuthorizationRequired -> navigateToSecondFactorAuth(apiToken = result.value.apiToken, clientSecret = result.value.model.clientSecret)
                }
                is UseCaseResult.Failure -> renderError(result.error)
            }
        }
    }

    /**
     * Same flow as the card methods, but success and failure are also recorded through the
     * tracker.
     */
    suspend fun payWithGooglePay(viaWebAuth: Boolean, pay: PaymentMethodModel.GooglePay) {
        PayWithGooglePayUseCaseInput(
                isAuthorized = viaWebAuth,
                model = pay
        ).let { input ->
            payWithGooglePayUseCase.execute(input)
        }.also { result ->
            when (result) {
                is UseCaseResult.Success -> when (result.value) {
                    is PayWithGooglePayUseCaseOutput.Success -> {
                        // Tracked before navigating, so the event is recorded even when no view is
                        // attached.
                        tracker.trackEvent(TrackingEvent.GOOGLE_PAY_PAYMENT_SUCCESS)

                        navigateToSuccessPage()
                    }
                    is PayWithGooglePayUseCaseOutput.AuthorizationRequired -> navigateToSecondFactorAuth(apiToken = result.value.apiToken, clientSecret = result.value.model.clientSecret)
                }
                is UseCaseResult.Failure -> {
                    tracker.trackEvent(TrackingEvent.GOOGLE_PAY_PAYMENT_FAILURE)
                    renderError(result.error)
                }
            }
        }
    }

    suspend fun confirmPayment() {
        // The whole payment method model is passed, read again from the session state.
        ConfirmPaymentUseCaseInput(
                paymentMethod = getPaymentMethod()
        ).let { input ->
            confirmPaymentUseCase.execute(input)
        }.also { result ->
            when(result) {
                is UseCaseResult.Success -> navigateToSuccessPage()
                is UseCaseResult.Failure -> renderError(result.error)
            }
        }
    }

    suspend fun updateOrder() {
        // The input type itself is passed as the input value, so the update carries no
        // order-specific data from this presenter.
        UpdatePaidOrderUseCaseInput.let {
            input -> updatePaidOrderUseCase.execute(input)
        }.also { result ->
            when(result) {
                is UseCaseResult.Success -> navigateToSuccessPage()
                is UseCaseResult.Failure -> renderError(result.error)
            }
        }
    }

    /**
     * The elvis operator makes the function return Unit either way; with no attached view nothing
     * is routed.
     */
    fun navigateToSuccessPage() = view?.route(Route.BookingGuidance())
            ?: Unit

    /**
     * Authorization is rendered as a UI model rather than routed, so the view stays on this
     * presenter and can report the auth result back.
     */
    fun navigateToSecondFactorAuth(apiToken: String, clientSecret: String) = PaymentProcessUiModel.SecondFactorAuthRequired(
            apiToken = apiToken,
            clientSecret = clientSecret
    ).let { model ->
        view?.render(model)
                ?: Unit
    }

    fun renderError(error: ErrorModel) {
        // Every failure path ends here, including a BookingError status, so the payment error
        // screen receives the ErrorModel unchanged.
        view?.route(Route.PaymentError(error))
    }
}
