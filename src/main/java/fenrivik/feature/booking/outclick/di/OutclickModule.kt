/*
 * Supplies the outclick screen's presenter and the two order use cases it depends on. Each is
 * scoped PerView, so one instance is shared within a component.
 */
package fenrivik.feature.booking.outclick.di

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.di.PerView
import fenrivik.feature.booking.outclick.presentation.OutclickPresenter
import fenrivik.feature.booking.outclick.presentation.OutclickTracker
import fenrivik.feature.booking.outclick.presentation.OutclickUiEvent
import fenrivik.feature.booking.outclick.presentation.OutclickUiModel
import fenrivik.feature.payment.usecase.CreateOrderUseCase
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCase
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

@Module
class OutclickModule {

    /**
     * The search currency is read from the session when this use case is built. requireNotNull
     * throws IllegalArgumentException if there is no search state or no currency, so the session
     * must hold both when this binding is first resolved.
     */
    @Provides
    @PerView
    fun provideCreateOrderUseCase(api: ApiClient, tracker: Tracker, errorMapper: ErrorModelMapper, sessionState: SessionState): UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> = CreateOrderUseCase(api, tracker, errorMapper, requireNotNull(sessionState.searchState?.currency))

    /**
     * This use case needs only the session state. It is bound under its generic UseCase type,
     * which is the key providePresenter asks for.
     */
    @Provides
    @PerView
    fun provideUpdateOrderPaymentUseCase(sessionState: SessionState): UseCase<UpdateOrderPaymentUseCaseInput, Unit> = UpdateOrderPaymentUseCase(sessionState)

    /**
     * Exposes OutclickPresenter through the Presenter interface. Its use-case parameters must
     * match the generic types bound above, or Dagger cannot resolve them.
     */
    @Provides
    @PerView
    fun providePresenter(
            tracker: OutclickTracker,
            sessionState: SessionState,
            createOrderUseCase: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
            updateOrderPaymentUseCase: UseCase<UpdateOrderPaymentUseCaseInput, Unit>
    ): Presenter<OutclickUiEvent, OutclickUiModel> = OutclickPresenter(tracker, sessionState, createOrderUseCase, updateOrderPaymentUseCase)
}
