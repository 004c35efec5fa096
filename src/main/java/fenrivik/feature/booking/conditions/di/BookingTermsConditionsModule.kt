/*
 * Builds the presenter from the order state and cart held in the current session.
 */
package fenrivik.feature.booking.conditions.di

import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsPresenter
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiEvent
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiModel
import fenrivik.repository.state.SessionState

class BookingTermsConditionsModule {

    @Provides
    fun providePresenter(sessionState: SessionState): Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel> {
        // requireNotNull throws IllegalArgumentException when the session has no order state or no
        // cart, so the screen must be opened only after both are set.
        return BookingTermsConditionsPresenter(requireNotNull(sessionState.orderState), requireNotNull(sessionState.orderState?.cart))
    }

}
