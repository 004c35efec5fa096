/*
 * Builds the booking guidance presenter from seven dependencies: user preferences, session state,
 * passenger repository, the create-order and retrieve-payment-methods use cases, the guidance
 * tracker and the payment-methods access helper. These are passed to
 * BookingGuidanceModule.providePresenter. The component wires the providers once through create().
 * get() then resolves each provider and delegates to the static providePresenter, which forbids a
 * null presenter. In DaggerBookingGuidanceComponent the two use-case providers are cached wrappers
 * around the other module factories, so the first get() also builds both use cases.
 */
package fenrivik.feature.booking.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiEvent;
import fenrivik.feature.booking.guidance.presentation.BookingGuidanceUiModel;
import fenrivik.feature.booking.guidance.presentation.PaymentMethodsAccessHelper;
import fenrivik.feature.booking.guidance.tracking.BookingGuidanceTracker;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class BookingGuidanceModule_ProvidePresenterFactory
        implements Factory<Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel>> {
    public final BookingGuidanceModule module;

    public final Provider<UserPreferences> userPreferencesProvider;

    public final Provider<SessionState> sessionStateProvider;

    public final Provider<PassengerRepository> passengerRepositoryProvider;

    /**
     * Passed to the module unchanged. The component hands in the DoubleCheck-wrapped create-order
     * provider, so repeated get() calls here reuse one use case object.
     */
    public final Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider;

    /**
     * Like the create-order provider, this is the component's cached wrapper, so every presenter
     * built from one component gets the same payment-methods use case.
     */
    public final Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsUseCaseProvider;

    public final Provider<BookingGuidanceTracker> bookingGuidanceTrackerProvider;

    /**
     * The component does not wrap this provider in DoubleCheck, so whether separate presenter
     * builds share a helper depends on PaymentMethodsAccessHelper_Factory.
     */
    public final Provider<PaymentMethodsAccessHelper> paymentMethodsAccessHelperProvider;

    public BookingGuidanceModule_ProvidePresenterFactory(
            BookingGuidanceModule module, Provider<UserPreferences> userPreferencesProvider,
            Provider<SessionState> sessionStateProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider,
            Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsUseCaseProvider,
            Provider<BookingGuidanceTracker> bookingGuidanceTrackerProvider,
            Provider<PaymentMethodsAccessHelper> paymentMethodsAccessHelperProvider) {
        this.module = module;
        this.userPreferencesProvider = userPreferencesProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        this.createOrderUseCaseProvider = createOrderUseCaseProvider;
        this.retrievePaymentMethodsUseCaseProvider = retrievePaymentMethodsUseCaseProvider;
        this.bookingGuidanceTrackerProvider = bookingGuidanceTrackerProvider;
        this.paymentMethodsAccessHelperProvider = paymentMethodsAccessHelperProvider;
    }

    @Override
    public Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel> get() {
        // The arguments must follow providePresenter's parameter order. All seven providers are
        // resolved on every call, before the module is asked for a presenter, so any failing
        // dependency throws before the module runs.
        return providePresenter(module, userPreferencesProvider.get(), sessionStateProvider.get(), passengerRepositoryProvider.get(), createOrderUseCaseProvider.get(), retrievePaymentMethodsUseCaseProvider.get(), bookingGuidanceTrackerProvider.get(), paymentMethodsAccessHelperProvider.get());
    }

    public static BookingGuidanceModule_ProvidePresenterFactory create(
            BookingGuidanceModule module, Provider<UserPreferences> userPreferencesProvider,
            Provider<SessionState> sessionStateProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider,
            Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsUseCaseProvider,
            Provider<BookingGuidanceTracker> bookingGuidanceTrackerProvider,
            Provider<PaymentMethodsAccessHelper> paymentMethodsAccessHelperProvider) {
        return new BookingGuidanceModule_ProvidePresenterFactory(module, userPreferencesProvider, sessionStateProvider, passengerRepositoryProvider, createOrderUseCaseProvider, retrievePaymentMethodsUseCaseProvider, bookingGuidanceTrackerProvider, paymentMethodsAccessHelperProvider);
    }

    public static Presenter<BookingGuidanceUiEvent, BookingGuidanceUiModel> providePresenter(
            BookingGuidanceModule instance, UserPreferences preferences,
            SessionState sessionState, PassengerRepository passengerRepository,
            UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> createOrderUseCase,
            UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> retrievePaymentMethodsUseCase,
            BookingGuidanceTracker tracker,
            PaymentMethodsAccessHelper paymentMethodsAccessHelper) {
        // A null presenter from the module raises a NullPointerException with this message instead
        // of being injected into the view layer.
        return Preconditions.checkNotNull(instance.providePresenter(preferences, sessionState, passengerRepository, createOrderUseCase, retrievePaymentMethodsUseCase, tracker, paymentMethodsAccessHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
