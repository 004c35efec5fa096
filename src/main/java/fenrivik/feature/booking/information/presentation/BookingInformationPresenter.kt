/*
 * Runs the passenger-information step of a booking, turning view events into routes or into
 * partial renders built from the OrderState held in SessionState. On attach it checks the session,
 * renders the whole form from the cart and logs the first view with the tracker. Continue only
 * asks the view to validate by rendering PerformValidation. A later ValidationSuccessful event
 * stores the passenger fields, logs the final state and routes on to guidance. Every read of
 * orderState goes back to SessionState, so the copies written here are seen by later reads in both
 * the presenter and the tracker.
 */
package fenrivik.feature.booking.information.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.booking.information.mapper.PresentationMapper
import fenrivik.model.OrderState
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.Job

class BookingInformationPresenter(
    private val sessionState: SessionState,
    private val mapper: PresentationMapper,
    private val passengerCount: Int,
    private val userPreferences: UserPreferences,
    private val tracker: BookingInformationTracker
) : PresenterBase<BookingInformationUiEvent, BookingInformationUiModel>() {

    private var job: Job? = null
    /**
     * Read again from the session on each access rather than cached; throws
     * IllegalArgumentException when the session holds no order.
     */
    val orderState: OrderState
        get() = sessionState.orderState ?: throw IllegalArgumentException("OrderState Expected")

    override fun onAttach(view: View<BookingInformationUiModel>) {
        super.onAttach(view)
        // An invalid session sends the view to the startup splash, and the cart is neither
        // rendered nor tracked.
        if (!sessionState.isValid()) {
            view.route(Route.StartupSplash)
            return
        }

        renderCart()
        // The tracker ignores repeat calls, so re-attaching the view logs the form view only once
        // per tracker instance.
        tracker.trackInitialState()
    }

    override fun onDetach() {
        job?.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: BookingInformationUiEvent) {
        when (event) {
            is BookingInformationUiEvent.Back -> onNavigateBack()
            is BookingInformationUiEvent.Continue -> onContinueAction()
            is BookingInformationUiEvent.SignIn -> onSignIn()
            is BookingInformationUiEvent.SignInSuccessful -> onSignInSuccessful()
            is BookingInformationUiEvent.AddInvoiceAddress -> onAddInvoiceAddress()
            is BookingInformationUiEvent.RemoveInvoiceAddress -> onRemoveInvoiceAddress()
            is BookingInformationUiEvent.AddInvoiceAddressSuccessful -> onInvoiceAddressUpdated()
            is BookingInformationUiEvent.ValidationSuccessful ->
                onValidationSuccessful(event.data, event.subscribeToNewsletter)
            is BookingInformationUiEvent.ShowTermsAndConditions -> onShowTermsAndConditions()
        }
    }

    fun onNavigateBack() {
        view?.route(Route.NavigationBack)
    }

    fun renderCart() {
        val cart = orderState.cart ?: throw IllegalArgumentException("CartModel should be valid")
        // fieldValues is null for a logged-out user, so the form is then shown with no prefilled
        // values.
        val uiModel = mapper.createBookingInformationUiModel(
            isLoading = !userPreferences.isUserLoggedIn(),
            cart = cart,
            transportSegments = orderState.transportSegments,
            userOwnPassengerIndex = passengerCount,
            billingModel = orderState.billing,
            fieldValues = generateDefaultValuesForPrimaryPassenger()
        )
        view?.render(uiModel)
    }

    /**
     * Builds prefill values for the primary passenger from the signed-in user, or returns null
     * when nobody is logged in; name_prefix is added only when the user has one.
     */
    fun generateDefaultValuesForPrimaryPassenger(): Map<String, String>? =
        if (userPreferences.isUserLoggedIn()) {
            // Being logged in without stored user info counts as a broken state and throws.
            val userInfo = userPreferences.getUserInfo() ?: error("Required value was null.")
            mutableMapOf<String, String>(
                "first_name" to userInfo.firstName,
                "last_name" to userInfo.lastName,
                "email" to userInfo.email,
                "de_bahn_bonus_card_number" to userInfo.deBahnBonusCardNumber
            ).also {
                userInfo.namePrefix?.let { namePrefix ->
                    it["name_prefix"] = namePrefix
                }
            }
        } else {
            null
        }

    fun onSignIn() {
        view?.route(Route.AuthLogin)
    }

    fun onSignInSuccessful() {
        // Only meaningful after a real login: if the user is still logged out the map is null and
        // this throws IllegalStateException.
        val defaultValues = generateDefaultValuesForPrimaryPassenger()
            ?: throw IllegalStateException("Required value was null.")
        view?.render(BookingInformationUiModel.UpdateSignedInPassengerInformation(defaultValues))
    }

    fun onAddInvoiceAddress() {
        view?.route(Route.BookingBilling)
    }

    fun onRemoveInvoiceAddress() {
        // Clears billing on a copy of the order, then reuses the update path so the view
        // re-renders the address from the now-null billing.
        sessionState.orderState = orderState.copy(billing = null)
        onInvoiceAddressUpdated()
    }

    /**
     * Also handles AddInvoiceAddressSuccessful, re-reading billing from the session after the
     * billing screen has changed it.
     */
    fun onInvoiceAddressUpdated() {
        view?.render(
            BookingInformationUiModel.UpdateInvoiceAddress(
                    mapper.mapBillingModelToInvoiceAddress(orderState.billing)
            )
        )
    }

    fun onShowTermsAndConditions() {
        view?.route(Route.BookingConditions)
    }

    fun onContinueAction() {
        view?.render(BookingInformationUiModel.PerformValidation)
    }

    /**
     * data holds one field map per passenger, with the primary passenger first.
     */
    fun onValidationSuccessful(
        data: List<Map<String, String>>,
        subscribeToNewsletter: Boolean
    ) {
        if (data.isEmpty()) {
            throw IllegalArgumentException("User information list cannot be empty")
        }
        if (data.first().isEmpty()) {
            throw IllegalArgumentException("Primary passenger information cannot be empty")
        }
        // The session is written only when the fields or the newsletter choice differ from those
        // stored, and terms acceptance is set true only on that write.
        if (!(orderState.passengerFields == data && orderState.subscribeToNewsletter == subscribeToNewsletter)) {
            sessionState.orderState = orderState.copy(
                    passengerFields = data,
                    subscribeToNewsletter = subscribeToNewsletter,
                    acceptedTermsAndConditions = true)
        }
        // Runs after the write above because the tracker reads acceptedTermsAndConditions from the
        // session.
        tracker.trackFinalState()
        view?.route(Route.BookingGuidance(Route.BookingGuidance.Mode.HYBRID))
    }
}
