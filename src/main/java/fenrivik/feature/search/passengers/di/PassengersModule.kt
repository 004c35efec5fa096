/*
 * Builds the passengers presenter from the discount and passenger repositories and the session
 * state, returning it only as the generic Presenter type.
 */
package fenrivik.feature.search.passengers.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.passengers.presentation.PassengersPresenter
import fenrivik.feature.search.passengers.presentation.PassengersUiEvent
import fenrivik.feature.search.passengers.presentation.PassengersUiModel
import fenrivik.repository.discount.DiscountRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState

class PassengersModule {
    /**
     * Creates a new PassengersPresenter on each call; the dependencies are passed by position, so
     * their order must match that presenter's constructor.
     */
    fun providePresenter(
        discountRepository: DiscountRepository,
        passengerRepository: PassengerRepository,
        sessionState: SessionState
    ): Presenter<PassengersUiEvent, PassengersUiModel> =
        PassengersPresenter(
            discountRepository,
            passengerRepository,
            sessionState
        )
}
