/*
 * Builds the intermediate booking presenter from a SessionState and returns it as the generic
 * Presenter type that BookingIntermediateComponent exposes.
 */
package fenrivik.feature.booking.intermediate.di

import fenrivik.common.presentation.Presenter
import fenrivik.repository.state.SessionState
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediatePresenter
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiEvent
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiModel

class BookingIntermediateModule {

    /**
     * Each call creates a new presenter, and the SessionState must hold order data before a view
     * attaches, or onAttach throws.
     */
    fun providePresenter(sessionState: SessionState): Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel> {
        return BookingIntermediatePresenter(sessionState)
    }

}
