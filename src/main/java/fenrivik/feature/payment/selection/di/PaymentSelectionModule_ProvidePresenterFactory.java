/*
 * Builds the payment selection presenter through the module. It holds the module and seven
 * providers: two for use cases and five for shared objects. get() resolves all seven in a fixed
 * order and passes them to the static providePresenter, which calls the module's method and
 * rejects a null result. Nothing is cached here; the component wraps this factory in DoubleCheck,
 * so in practice get() runs once per component.
 */
package fenrivik.feature.payment.selection.di;

import fenrivik.repository.user.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.repository.state.SessionState;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent;
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

/**
 * The type arguments tie the presenter to PaymentSelectionUiEvent input and
 * PaymentSelectionUiModel output, matching the component's presenter() return type.
 */
public final class PaymentSelectionModule_ProvidePresenterFactory implements Factory<Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel>> {
  public final PaymentSelectionModule module;

  /**
   * In the component this is the DoubleCheck-wrapped provider, so resolving it returns the shared
   * create-order use case rather than a new one.
   */
  public final Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderProvider;

  /**
   * Also DoubleCheck-wrapped in the component, so the retrieve-payment-methods use case is built
   * once and reused.
   */
  public final Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<PassengerRepository> passengerRepositoryProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling any of them. Nothing is resolved until get(), so
   * construction cannot fail because of a missing shared object.
   */
  public PaymentSelectionModule_ProvidePresenterFactory(final PaymentSelectionModule module,
      final Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderProvider,
      final Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsProvider,
      final Provider<SessionState> sessionStateProvider, final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<UserPreferences> userPreferencesProvider, final Provider<PassengerRepository> passengerRepositoryProvider,
      final Provider<Tracker> trackerProvider) {
    this.module = module;
    this.createOrderProvider = createOrderProvider;
    this.retrievePaymentMethodsProvider = retrievePaymentMethodsProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> get() {
    // Resolution order: create-order, retrieve-payment-methods, session state, remote config, user
    // preferences, passenger repository, tracker. If any provider throws, for example a wrapper
    // receiving null from the application component, no presenter is built and the exception
    // propagates.
    return providePresenter(module, createOrderProvider.get(), retrievePaymentMethodsProvider.get(), sessionStateProvider.get(), remoteConfigProvider.get(), userPreferencesProvider.get(), passengerRepositoryProvider.get(), trackerProvider.get());
  }

  /**
   * Static counterpart of the constructor. initialize calls it with providers that must already be
   * assigned, since they are stored as given.
   */
  public static PaymentSelectionModule_ProvidePresenterFactory create(final PaymentSelectionModule module,
      final Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderProvider,
      final Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> retrievePaymentMethodsProvider,
      final Provider<SessionState> sessionStateProvider, final Provider<RemoteConfig> remoteConfigProvider,
      final Provider<UserPreferences> userPreferencesProvider, final Provider<PassengerRepository> passengerRepositoryProvider,
      final Provider<Tracker> trackerProvider) {
    return new PaymentSelectionModule_ProvidePresenterFactory(module, createOrderProvider, retrievePaymentMethodsProvider, sessionStateProvider, remoteConfigProvider, userPreferencesProvider, passengerRepositoryProvider, trackerProvider);
  }

  public static Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> providePresenter(
      final PaymentSelectionModule instance, final UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> createOrderUseCase,
      final UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> retrievePaymentMethodsUseCase,
      final SessionState sessionState, final RemoteConfig remoteConfig, final UserPreferences userPreferences,
      final PassengerRepository passengerRepository, final Tracker tracker) {
    Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> result = instance.providePresenter(createOrderUseCase, retrievePaymentMethodsUseCase, sessionState, remoteConfig, userPreferences, passengerRepository, tracker);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
