/*
 * Supplies the add-credit-card Presenter, typed on AddCreditCardUiEvent and AddCreditCardUiModel.
 * It is built from user preferences, session state, the add-credit-card use case, a
 * payment-methods retrieval use case and a tracker. The use-case provider carries the type that
 * this package's add-credit-card use case factory produces, so the presenter sits at the end of
 * that chain. get() resolves all five providers and passes them, with the module, to the static
 * providePresenter. That method delegates to AddCreditCardModule and refuses a null presenter.
 */
package fenrivik.feature.payment.creditcard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiEvent;
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiModel;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvidePresenterFactory implements Factory<Presenter<AddCreditCardUiEvent, AddCreditCardUiModel>> {
  public final AddCreditCardModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<SessionState> sessionStateProvider;

  /**
   * Its element type matches the output of AddCreditCardModule_ProvideAddCreditCardUseCaseFactory.
   */
  public final Provider<UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>> addCreditCardUseCaseProvider;

  public final Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider;

  public final Provider<Tracker> trackerProvider;

  public AddCreditCardModule_ProvidePresenterFactory(AddCreditCardModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>> addCreditCardUseCaseProvider,
      Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.addCreditCardUseCaseProvider = addCreditCardUseCaseProvider;
    this.retrievePaymentMethodsUseCaseProvider = retrievePaymentMethodsUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> get() {
    // The five providers are resolved left to right: preferences, session state, add-card use
    // case, payment-methods use case, tracker. A failure in one skips those after it. With no
    // caching here, two get() calls mean two module calls.
    return providePresenter(module, userPreferencesProvider.get(), sessionStateProvider.get(), addCreditCardUseCaseProvider.get(), retrievePaymentMethodsUseCaseProvider.get(), trackerProvider.get());
  }

  public static AddCreditCardModule_ProvidePresenterFactory create(AddCreditCardModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>> addCreditCardUseCaseProvider,
      Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider,
      Provider<Tracker> trackerProvider) {
    return new AddCreditCardModule_ProvidePresenterFactory(module, userPreferencesProvider, sessionStateProvider, addCreditCardUseCaseProvider, retrievePaymentMethodsUseCaseProvider, trackerProvider);
  }

  /**
   * Lets callers with ready-made dependencies skip the providers. The parameters reach the
   * module's providePresenter in the same order they are declared here.
   */
  public static Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> providePresenter(
      AddCreditCardModule instance, UserPreferences userPreferences, SessionState sessionState,
      UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> addCreditCardUseCase,
      RetrievePaymentMethodsUseCase retrievePaymentMethodsUseCase, Tracker tracker) {
    Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> provided = instance.providePresenter(userPreferences, sessionState, addCreditCardUseCase, retrievePaymentMethodsUseCase, tracker);
    // A null presenter from the module raises a NullPointerException with this message instead of
    // being returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
