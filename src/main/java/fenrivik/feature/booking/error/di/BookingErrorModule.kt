/*
 * Supplies the booking error presenter and the payment-update use case it needs, both built from
 * the shared SessionState, which this module does not provide itself and so takes from
 * ApplicationComponent. The presenter is bound to the generic Presenter interface, so the view
 * depends only on that type.
 */
package fenrivik.feature.booking.error.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.booking.error.presentation.BookingErrorPresenter
import fenrivik.feature.booking.error.presentation.BookingErrorUiEvent
import fenrivik.feature.booking.error.presentation.BookingErrorUiModel
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCase
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput
import fenrivik.repository.state.SessionState

@Module
class BookingErrorModule {

    @Provides
    fun provideUpdateOrderPaymentUseCase(
        sessionState: SessionState
    ): UseCase<UpdateOrderPaymentUseCaseInput, Unit> =
        UpdateOrderPaymentUseCase(sessionState)

    /**
     * Unscoped, so each injection creates a new presenter along with its own use case instance.
     */
    @Provides
    fun providePresenter(
        sessionState: SessionState,
        updateOrderPaymentUseCase: UseCase<UpdateOrderPaymentUseCaseInput, Unit>
    ): Presenter<BookingErrorUiEvent, BookingErrorUiModel> =
        BookingErrorPresenter(sessionState, updateOrderPaymentUseCase)
}
