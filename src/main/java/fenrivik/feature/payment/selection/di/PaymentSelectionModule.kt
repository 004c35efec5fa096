package fenrivik.feature.payment.selection.di

import com.qualarel.fenrivik.storage.UserPreferences
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.state.SessionState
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
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.tracking.Tracker

class PaymentSelectionModule {
    fun provideCreateOrderUseCase(
            api: ApiClient,
            tracker: Tracker
    ): UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>> {
        return CreateOrderUseCase(api, tracker)
    }

    fun provideRetrievePaymentMethodsUseCase(
            api: ApiClient,
            preferences: UserPreferences,
            remoteConfig: RemoteConfig
    ): UseCase<RetrievePaymentMethodsUseCaseInput, UseCaseResult<RetrievePaymentMethodsUseCaseOutput>> {
        // The use case takes remoteConfig before preferences, the reverse of this method's
        // parameter order.
        return RetrievePaymentMethodsUseCase(api, remoteConfig, preferences)
    }

    fun providePresenter(
            createOrder: UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>>,
            retrievePaymentMethods: UseCase<RetrievePaymentMethodsUseCaseInput, UseCaseResult<RetrievePaymentMethodsUseCaseOutput>>,
            sessionState: SessionState,
            remoteConfig: RemoteConfig,
            userPreferences: UserPreferences,
            passengerRepository: PassengerRepository,
            tracker: Tracker
    ): Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> {

        // Only active passengers count, and the count is read once here, so later passenger
        // changes never reach this presenter. An empty repository gives zero.
        val travelersCount = passengerRepository.retrieve().filter { it.active }.size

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
