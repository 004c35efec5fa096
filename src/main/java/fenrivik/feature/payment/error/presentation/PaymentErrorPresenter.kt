/*
 * Turns a payment or booking error code into a dialog model and a navigation target, cleaning the
 * shared SessionState so the user can retry from the right step. A Load event resolves the
 * ErrorModel, runs the state cleanup and stores the route, then renders the mapped model. Later
 * Back or Confirm events only reuse that stored route. The cleanup and the dialog mapping handle
 * the same 18 ErrorModel values, and any other value throws IllegalStateException.
 */
package fenrivik.feature.payment.error.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.feature.payment.error.R
import fenrivik.model.ErrorModel
import fenrivik.model.OrderState
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState

class PaymentErrorPresenter(val sessionState: SessionState) : PresenterBase<PaymentErrorUiEvent, PaymentErrorUiModel>() {

    /**
     * Set only by Load; a Back or Confirm that arrives before any Load throws
     * UninitializedPropertyAccessException, so Load must come first.
     */
    lateinit var redirectRoute: Route

    /**
     * Every branch ends in a call on the nullable view, so render and route are silently skipped
     * while no view is set.
     */
    override fun onUiEvent(event: PaymentErrorUiEvent) {
        when(event) {
            is PaymentErrorUiEvent.Load -> {
                // An unknown code makes fromId return null, and checkNotNull then throws
                // IllegalStateException with the given message.
                val error = ErrorModel.fromId(event.errorCode)
                checkNotNull(error) { "Expected known error" }
                // Cleanup runs before rendering, so the session is already changed even if the
                // view is absent; each Load repeats the cleanup.
                redirectRoute = cleanStateAndGetRedirectRoute(error)
                view?.render(mapToUiModel(error))
            }

            is PaymentErrorUiEvent.Back,
            is PaymentErrorUiEvent.Confirm
                -> view?.route(redirectRoute) // on this screen conf or back do the same, redirects somewhere
        }
    }

    /**
     * The one-use payment data is always cleared first, even for an unsupported error, which then
     * throws from the else branch after that change is made.
     */
    internal fun cleanStateAndGetRedirectRoute(error: ErrorModel): Route {
        // delete one-use payment or shared info
        deleteOneUsePaymentMethod()
        // delete relevant parts of state
        return when(error) {
            // go back
            ErrorModel.StripeConnectivity,
            ErrorModel.StripeException,
            ErrorModel.StripeSource,
            ErrorModel.StripeCardNumber,
            ErrorModel.StripeCardExpiration,
            ErrorModel.StripeCardCvc,
            ErrorModel.StripeCardTest,
            ErrorModel.Connectivity,
            ErrorModel.General,
            ErrorModel.PaymentGeneral,
            ErrorModel.PaymentRejected
                -> {
                Route.NavigationBack
            }

            // back to travellers
            ErrorModel.BookingPassengerAgeMismatch,
            ErrorModel.BookingDiscountCardInvalid
                -> {
                // Throws if orderState is null, so these errors assume an order was already
                // started.
                deleteOrderId()
                Route.BookingInformation // back to passengers
            }

            // back to seat assignments
            ErrorModel.BookingSeatUnavailable
                -> {
                deleteOrderId()
                // BookingSeatUnavailable keeps the selected fares and clears only the order id,
                // unlike the fare and leg errors below.
                Route.BookingOverview() // back to seats
            }

            // back to selecting again
            ErrorModel.PaymentAlreadyPaid,
            ErrorModel.BookingLegUnavailable,
            ErrorModel.BookingFareUnavailable,
            ErrorModel.BookingFareSoldOut
                -> {
                // Clears the search selection and the order, for example BookingFareSoldOut sends
                // the user back to SearchResults with outbound and inbound results set to null.
                deleteOrderAndSelectedFares()
                Route.SearchResults()
            }

            else -> { error("ErrorModel not supported: $error") }
        }
    }

    fun deleteOrderId() {
        // Replaces orderState with a copy whose orderId is null and keeps every other field; a
        // null orderState throws IllegalStateException.
        sessionState.orderState?.copy(orderId = null)?.let { sessionState.orderState = it } ?: error ( "Expected OrderState" )
    }

    fun deleteOneUsePaymentMethod() {
        // A null paymentMethod leaves the state untouched.
        sessionState.paymentMethod?.let { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethodModel.SessionCreditCard -> {
                    // The card itself stays; only its one-use payment token is cleared.
                    sessionState.paymentMethod = paymentMethod.copy(token = null)
                }
                is PaymentMethodModel.SessionPaypal -> {
                    // A PayPal method is dropped entirely, while a session card keeps its data
                    // minus the token.
                    sessionState.paymentMethod = null
                }
                else -> {} // no other payment type is deleted or edited after payment
            }
        }
    }

    /**
     * The search state is changed before the order is checked, so a null orderState throws after
     * outboundResult and inboundResult were already cleared.
     */
    fun deleteOrderAndSelectedFares() {
        // remove select fares
        sessionState.searchState?.copy(outboundResult = null, inboundResult = null)
            ?.let {sessionState.searchState = it } ?: error ("SearchStateModel Expected")
        // reset order
        sessionState.orderState?.let { orderState ->
            // keep only user, billing and passengers
            sessionState.orderState = OrderState(billing = orderState.billing, user = orderState.user, passengers = orderState.passengers)
        } ?: error("OrderState Expected")
    }

    /**
     * Returns string resource ids only; the view resolves them, and only BookingSeatUnavailable
     * sets details.
     */
    fun mapToUiModel(error: ErrorModel): PaymentErrorUiModel {
        return when(error) {
            ErrorModel.StripeConnectivity,
            ErrorModel.Connectivity,
            ErrorModel.General
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_generic_error_header,
                general = R.string.booking_issue_generic_error_body,
                button = R.string.general_ok_button)


            // PaymentAlreadyPaid shares the generic card failure text even though its route goes
            // back to search results.
            ErrorModel.PaymentGeneral,
            ErrorModel.PaymentAlreadyPaid,
            ErrorModel.StripeException,
            ErrorModel.StripeSource
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_generic_error_header,
                general = R.string.payment_stripe_error_cc_generic_fail,
                button = R.string.general_ok_button)

            ErrorModel.PaymentRejected
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_generic_error_header,
                general = R.string.payment_stripe_error_cc_declined,
                button = R.string.general_ok_button)

            ErrorModel.StripeCardNumber,
            ErrorModel.StripeCardExpiration,
            ErrorModel.StripeCardCvc,
            ErrorModel.StripeCardTest
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_generic_error_header,
                general = R.string.payment_stripe_error_cc_invalid_data,
                button = R.string.general_ok_button)


            ErrorModel.BookingDiscountCardInvalid
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_bahn_card_error_header,
                general = R.string.booking_issue_bahn_card_error_general,
                button = R.string.booking_issue_bahn_card_error_action)

            // Example: this model gives the view a body plus details, shown as body, a blank line
            // and the detail text.
            ErrorModel.BookingSeatUnavailable
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_seat_unavailable_error_header,
                general = R.string.booking_issue_seat_unavailable_error_body,
                details = R.string.booking_issue_seat_unavailable_error_detail,
                button = R.string.general_ok_button)

            ErrorModel.BookingFareUnavailable
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_fare_unavailable_error_header,
                general = R.string.booking_issue_fare_unavailable_error_body,
                button = R.string.booking_issue_fare_unavailable_error_action)

            ErrorModel.BookingLegUnavailable
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_leg_unavailable_error_header,
                general = R.string.booking_issue_leg_unavailable_error_body,
                button = R.string.booking_issue_leg_unavailable_error_action)

            ErrorModel.BookingFareSoldOut
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_fare_sold_old_error_header,
                general = R.string.booking_issue_fare_sold_old_error_body,
                button = R.string.booking_issue_fare_sold_old_error_action)

            // The button text points to travellers, matching the BookingInformation route chosen
            // for this error.
            ErrorModel.BookingPassengerAgeMismatch
                -> PaymentErrorUiModel(
                header = R.string.booking_issue_generic_error_header,
                general = R.string.booking_issue_inconsistent_age_error_body,
                button = R.string.booking_issue_back_to_travellers)
            else -> { error("ErrorModel not supported: $error") }
        }
    }
}
