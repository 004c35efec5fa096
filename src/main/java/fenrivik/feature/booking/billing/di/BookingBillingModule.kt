/*
 * Builds the billing screen presenter from user preferences and session state; each call to
 * providePresenter creates a new BookingBillingPresenter instance.
 */
package fenrivik.feature.booking.billing.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.billing.presentation.BookingBillingPresenter
import fenrivik.feature.booking.billing.presentation.BookingBillingUiEvent
import fenrivik.feature.booking.billing.presentation.BookingBillingUiModel
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences

class BookingBillingModule {

    fun providePresenter(
        userPreferences: UserPreferences,
        sessionState: SessionState
    ): Presenter<BookingBillingUiEvent, BookingBillingUiModel> {

        // Returned as the Presenter interface, so callers see only the event and model types, not
        // the concrete class.
        return BookingBillingPresenter(
            preferences = userPreferences,
            sessionState = sessionState
        )
    }
}
