/*
 * Tells Dagger how to build the booking guidance objects: the order-creation and payment-methods
 * use cases, the presenter that receives them through their UseCase interfaces, and the step
 * mapper with its localised strings. None of these providers carries a scope annotation, so Dagger
 * runs them again for each request. Because of this, the order-creation use case reads the
 * session's currency at the moment it is requested, not once per screen.
 */
package fenrivik.feature.booking.guidance.di

import android.content.Context
import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.booking.guidance.R
import fenrivik.feature.booking.guidance.presentation.BookingGuidancePresenter
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiEvent
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel
import fenrivik.feature.booking.guidance.presentation.PaymentMethodsAccessHelper
import fenrivik.feature.booking.guidance.presentation.StepContentViewFactory
import fenrivik.feature.booking.guidance.presentation.StepItemMapper
import fenrivik.feature.booking.guidance.tracking.BookingGuidanceTracker
import fenrivik.feature.payment.usecase.CreateOrderUseCase
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

@Module
class BookingGuidanceModule {

    /**
     * requireNotNull throws IllegalArgumentException when there is no search state or it has no
     * currency. This use case, and the presenter built from it, can therefore only be created
     * after the session holds a search with a currency.
     */
    @Provides
    fun provideCreateOrderUseCase(
            api: ApiClient,
            tracker: Tracker,
            errorMapper: ErrorModelMapper,
            sessionState: SessionState
    ): UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> =
            CreateOrderUseCase(api, tracker, errorMapper, requireNotNull(sessionState.searchState?.currency))

    /**
     * Bound to the UseCase interface so the presenter depends only on the input and output types.
     * The constructor takes remoteConfig before preferences, which is the reverse of this method's
     * parameter order.
     */
    @Provides
    fun provideRetrievePaymentMethodsUseCase(
            api: ApiClient,
            preferences: UserPreferences,
            remoteConfig: RemoteConfig
    ): UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> =
            RetrievePaymentMethodsUseCase(api, remoteConfig, preferences)

    /**
     * Receives the two UseCase bindings declared above. The tracker and PaymentMethodsAccessHelper
     * are not provided in this module, so the graph must supply them from elsewhere.
     */
    @Provides
    fun providePresenter(
            userPreferences: UserPreferences,
            sessionState: SessionState,
            passengerRepository: PassengerRepository,
            createOrderUseCase: UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>,
            retrievePaymentMethodsUseCase: UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
            bookingGuidanceTracker: BookingGuidanceTracker,
            paymentMethodsAccessHelper: PaymentMethodsAccessHelper
    ): Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel> = BookingGuidancePresenter(
            userPreferences,
            sessionState,
            passengerRepository,
            createOrderUseCase,
            retrievePaymentMethodsUseCase,
            bookingGuidanceTracker,
            paymentMethodsAccessHelper
    )

    /**
     * The four strings are read from the given context once, when the mapper is built, so they
     * follow that context's resources at that moment. The same context also backs the
     * StepContentViewFactory that builds the step views.
     */
    @Provides
    fun provideStepMapper(
            context: Context
    ): StepItemMapper =
            StepItemMapper(
                    StepContentViewFactory(context),
                    context.getString(R.string.payment_pay_for_ticket_text),
                    context.getString(R.string.general_done_button),
                    context.getString(R.string.hybrid_payment_successful_title),
                    context.getString(R.string.hybrid_payment_failed_title)
            )

}
