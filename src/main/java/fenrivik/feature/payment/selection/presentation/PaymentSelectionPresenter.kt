/*
 * Runs the payment selection screen: on attach it makes sure an order exists, loads the user's
 * stored payment methods and renders a Ready model, while UI events change the chosen method or
 * navigate. Control runs onAttach, createOrder, retrievePaymentMethods, renderReady, and a failed
 * use case ends the chain with an Error model. SessionState holds all shared state: the order id,
 * the cached stored methods and the chosen method.
 */
package fenrivik.feature.payment.selection.presentation

import fenrivik.repository.user.UserPreferences
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.OrderState
import fenrivik.repository.state.SessionState
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.selection.tracking.PaymentSelectionTracker
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel
import fenrivik.remoteconfig.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentSelectionPresenter(
        val createOrderUseCase: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
        val retrievePaymentMethodsUseCase: UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
        val sessionState: SessionState,
        val remoteConfig: RemoteConfig,
        val userPreferences: UserPreferences,
        val travelersCount: Int,
        val paymentSelectionTracker: PaymentSelectionTracker
) : PresenterBase<PaymentSelectionUiEvent, PaymentSelectionUiModel>() {

    /**
     * Holds the load started in onAttach so onDetach can cancel it.
     */
    var job: Job? = null
    /**
     * Read from the session on every access, so it sees the copy that createOrder writes; throws
     * when the session has no order state.
     */
    val orderState: OrderState
        get() = sessionState.orderState
                ?: throw IllegalStateException("OrderState expected")

    override fun onAttach(view: View<PaymentSelectionUiModel>) {
        super.onAttach(view)
        // Runs on Dispatchers.Main, so the renders between the suspending use-case calls happen on
        // the main dispatcher.
        job = GlobalScope.launch(Dispatchers.Main) {
            createOrder()
        }
    }

    override fun onDetach() {
        // The job is cancelled before the base class detaches, so the pending load is stopped
        // first.
        job?.cancel()
        super.onDetach()
    }

    /**
     * OnFreshStart clears the cached stored methods, so the next retrievePaymentMethods fetches
     * them again; Selected and Deselected re-render with the lighter Update model.
     */
    override fun onUiEvent(event: PaymentSelectionUiEvent) {
        when (event) {
            is PaymentSelectionUiEvent.Back -> {
                view?.route(Route.NavigationBack)
            }
            is PaymentSelectionUiEvent.AddCreditCard -> {
                view?.route(Route.PaymentCreditCard("from_payment"))
            }
            is PaymentSelectionUiEvent.AddPaypal -> {
                view?.route(Route.PaymentPaypal)
            }
            is PaymentSelectionUiEvent.Selected -> {
                sessionState.paymentMethod = event.paymentMethod
                view?.render(createUiModelUpdate())
            }
            is PaymentSelectionUiEvent.Deselected -> {
                sessionState.paymentMethod = null
                view?.render(createUiModelUpdate())
            }
            is PaymentSelectionUiEvent.Confirm -> {
                view?.route(Route.PaymentProcess)
            }
            is PaymentSelectionUiEvent.OnFreshStart -> {
                sessionState.storedPaymentMethods = null
            }
        }
    }

    /**
     * Example: a null or empty orderId runs the create use case, and any other id goes straight to
     * loading methods.
     */
    suspend fun createOrder() {
        view?.render(PaymentSelectionUiModel.Loading)
        // An order already exists, so only the payment methods are loaded.
        if (orderState.orderId.isNullOrEmpty().not()) {
            retrievePaymentMethods()
            return
        }
        val input = CreateOrderUseCaseInput(orderState)
        val createOrderResult = createOrderUseCase.execute(input)

        if (createOrderResult is UseCaseResult.Failure) {
            renderError(createOrderResult.error)
        } else if (createOrderResult is UseCaseResult.Success) {
            // copy keeps the other order fields; once the id is stored, a later attach skips
            // creation.
            sessionState.orderState = orderState.copy(
                    orderId = createOrderResult.value.orderId
            )
            retrievePaymentMethods()
        }
    }

    suspend fun retrievePaymentMethods() {
        // Guests and sessions with a cached list skip the request; an empty cached list still
        // counts as cached, since only null triggers a fetch.
        if (userPreferences.isUserLoggedIn().not()) {
            renderReady()
            return
        } else if (sessionState.storedPaymentMethods != null) {
            renderReady()
            return
        }

        val input = RetrievePaymentMethodsUseCaseInput
        val retrievePaymentMethodsResult = retrievePaymentMethodsUseCase.execute(input)
        // On failure the cache stays null, so a later attach tries again.
        when (retrievePaymentMethodsResult) {
            is UseCaseResult.Failure -> renderError(retrievePaymentMethodsResult.error)
            is UseCaseResult.Success -> {
                sessionState.storedPaymentMethods = retrievePaymentMethodsResult.value.paymentMethods
                renderReady()
            }
        }
    }

    fun renderError(model: ErrorModel) {
        view?.render(PaymentSelectionUiModel.Error(model))
    }

    fun renderReady() {
        // Runs first so that isPaymentMethodSelected and the stored-card tracking flag see the
        // default it may pick.
        initDefaultStoredPaymentMethod()
        val isCreditCardEnabled = remoteConfig.getBoolean("flag_payments_enabled_credit_card")
        val isPayPalEnabled = remoteConfig.getBoolean("flag_payments_enabled_paypal")
        val inclickTrips = orderState.inclickTrips
        val serviceFee = orderState.cart?.serviceFee
        view?.render(
                PaymentSelectionUiModel.Ready(
                        isCardEnabled = isCreditCardEnabled,
                        isPaypalEnabled = isPayPalEnabled,
                        isPaymentMethodSelected = sessionState.paymentMethod != null,
                        inclickTrips = inclickTrips,
                        travelersCount = travelersCount,
                        serviceFee = serviceFee
                )
        )

        // True when the choice is a stored card, whether the user picked it or the default step
        // above did.
        val isStoredCardKnown = sessionState.paymentMethod is PaymentMethodModel.StoredCreditCard
        paymentSelectionTracker.trackFirstRender(
                savedCardVisible = isStoredCardKnown,
                addCardVisible = isCreditCardEnabled,
                paypalVisible = isPayPalEnabled
        )
    }

    /**
     * Carries no payment-type flags, so selection events do not reread remote config.
     */
    fun createUiModelUpdate() =
            PaymentSelectionUiModel.Update(
                    isPaymentMethodSelected = sessionState.paymentMethod != null,
                    inclickTrips = orderState.inclickTrips,
                    travelersCount = travelersCount,
                    serviceFee = orderState.cart?.serviceFee
            )

    /**
     * Only fills an empty choice, so a selection already made is never replaced.
     */
    fun initDefaultStoredPaymentMethod() {
        if (sessionState.paymentMethod != null) return
        if (sessionState.storedPaymentMethods.isNullOrEmpty()) return

        // The null case already returned above, so orEmpty only yields a non-null list to filter.
        val cards = sessionState.storedPaymentMethods.orEmpty()
                .filterIsInstance<PaymentMethodModel.StoredCreditCard>()

        // The == true check treats a null isDefault as not default. Example: A(false), B(true)
        // gives B; A(null), B(false) gives A; a list with no stored cards leaves the choice null.
        sessionState.paymentMethod = cards.firstOrNull { it.isDefault == true } ?: cards.firstOrNull()
    }
}
