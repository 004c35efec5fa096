/*
 * Builds the payment selection screen's use cases and presenter from shared services. The
 * order-creation and payment-method use cases are made first and then passed into
 * providePresenter. providePresenter also wires in the session state and builds a
 * PaymentSelectionTracker from the same tracker, session state and preferences. The session state
 * is the shared piece: its currency is fixed into the order use case when that use case is built,
 * and the presenter reads and writes the session later.
 */
package fenrivik.feature.payment.selection.di

import fenrivik.repository.user.UserPreferences
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.repository.state.SessionState
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.selection.presentation.PaymentSelectionPresenter
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel
import fenrivik.feature.payment.selection.tracking.PaymentSelectionTracker
import fenrivik.feature.payment.usecase.CreateOrderUseCase
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.tracking.Tracker

class PaymentSelectionModule {
    fun provideCreateOrderUseCase(
            api: ApiClient,
            tracker: Tracker,
            errorMapper: ErrorModelMapper,
            sessionState: SessionState
    ): UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> {
        // requireNotNull throws IllegalArgumentException when there is no search state or no
        // currency, so the session must hold a search currency before this provider runs. The
        // currency is read once here and handed to the use case as a value.
        return CreateOrderUseCase(api, tracker, errorMapper, requireNotNull(sessionState.searchState?.currency))
    }

    fun provideRetrievePaymentMethodsUseCase(
            api: ApiClient,
            preferences: UserPreferences,
            remoteConfig: RemoteConfig
    ): UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> {
        // The arguments are passed in a different order from this method's parameters: remote
        // config comes before preferences.
        return RetrievePaymentMethodsUseCase(api, remoteConfig, preferences)
    }

    /**
     * The use cases arrive as UseCase interfaces, so the presenter depends only on execute, and
     * either provider can return another implementation without changing this method.
     */
    fun providePresenter(
            createOrder: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
            retrievePaymentMethods: UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
            sessionState: SessionState,
            remoteConfig: RemoteConfig,
            userPreferences: UserPreferences,
            passengerRepository: PassengerRepository,
            tracker: Tracker
    ): Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> {

        // The count is read once here, so later passenger changes never reach this presenter. An
        // empty repository gives zero.
        val travelersCount = passengerRepository.retrieve().size

        return PaymentSelectionPresenter(
                createOrderUseCase = createOrder,
                retrievePaymentMethodsUseCase = retrievePaymentMethods,
                sessionState = sessionState,
                remoteConfig = remoteConfig,
                userPreferences = userPreferences,
                travelersCount = travelersCount,
                paymentSelectionTracker = PaymentSelectionTracker(tracker, sessionState, userPreferences)
        )
    }
}
