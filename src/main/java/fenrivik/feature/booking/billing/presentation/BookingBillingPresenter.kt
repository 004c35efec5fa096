/*
 * Fills the billing form from the saved address on attach and turns UI events into routing; a
 * completed address goes to both the preferences and the session order state before routing back
 * with success.
 */
package fenrivik.feature.booking.billing.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences

class BookingBillingPresenter(
    val preferences: UserPreferences,
    val sessionState: SessionState

) : PresenterBase<BookingBillingUiEvent, BookingBillingUiModel>() {

    override fun onAttach(view: View<BookingBillingUiModel>) {
        super.onAttach(view)

        // A null saved address renders the model's defaults instead.
        val billing = preferences.billingAddress

        view.render(
            if (billing != null) {
                BookingBillingUiModel(
                    company = billing.company,
                    name = billing.name,
                    addressLine1 = billing.addressLine1,
                    addressLine2 = billing.addressLine2,
                    postCode = billing.postCode,
                    city = billing.city,
                    countryIsoCode = billing.countryIsoCode
                )
            } else {
                BookingBillingUiModel()
            }
        )
    }

    override fun onUiEvent(event: BookingBillingUiEvent) {
        when (event) {
            is BookingBillingUiEvent.Back -> view?.route(Route.NavigationBack)
            is BookingBillingUiEvent.SelectCountry -> view?.route(Route.CountryList)
            is BookingBillingUiEvent.Complete -> {
                // Saved first, so the preference keeps it even if the next line throws.
                preferences.billingAddress = event.model

                // Throws IllegalStateException when no order state is set, so Complete needs an
                // order in progress.
                val state = checkNotNull(sessionState.orderState)

                // Replaces the order state with a copy only when the billing differs by equals.
                if (state.billing != event.model) {
                    sessionState.orderState = state.copy(billing = event.model)
                }

                view?.route(Route.NavigationBackWithSuccess)
            }
        }
    }
}
