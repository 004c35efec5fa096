/*
 * Builds the add-credit-card screen's object graph on top of an ApplicationComponent, whose shared
 * objects (context, API client, tracker, session state, preferences, remote config, error mapper)
 * are reached through small adapter providers. Builder.build() fills in a default module and
 * requires the application component, then the private constructor runs initialize(), which wires
 * each provider into the module factories that consume it. The use cases, the Stripe factory and
 * the presenter are wrapped in DoubleCheck, so each is made once per component and shared.
 * presenter() is the only exit and pulls the whole chain on its first call.
 */
package fenrivik.feature.payment.creditcard.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiEvent;
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiModel;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase_Factory;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;
import fenrivik.feature.payment.usecase.StripeFactory;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerAddCreditCardComponent implements AddCreditCardComponent {
  public Provider<Context> applicationContextProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<StripeFactory> provideStripeFactoryProvider;

  public Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>>
      provideRetrievePaymentApiTokensUseCaseProvider;

  public Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>>
      provideRetrieveStripePaymentTokenUseCaseProvider;

  public Provider<UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>>
      provideAddCreditCardUseCaseProvider;

  public Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider;

  public Provider<Presenter<AddCreditCardUiEvent, AddCreditCardUiModel>> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the
   * application component; all wiring is finished in initialize() before the object is handed out.
   */
  private DaggerAddCreditCardComponent(
      AddCreditCardModule addCreditCardModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(addCreditCardModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() receives the provider fields as they are at that
   * moment, so every provider a factory takes must be assigned above it; moving, say, the
   * apiClientProvider assignment below the use-case factories would pass them null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final AddCreditCardModule addCreditCardModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These adapters only hold the application component; nothing is fetched from it until some
    // get() call reaches them.
    this.userPreferencesProvider =
        new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.sessionStateProvider =
        new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.apiClientProvider =
        new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.trackerProvider =
        new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.errorModelMapperProvider =
        new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // DoubleCheck keeps the first value the factory returns and hands that same instance to every
    // later get() on this component, so the API-token use case is shared by everything that asks
    // for it.
    this.provideRetrievePaymentApiTokensUseCaseProvider =
        DoubleCheck.provider(
            AddCreditCardModule_ProvideRetrievePaymentApiTokensUseCaseFactory.create(
                addCreditCardModuleParam,
                apiClientProvider,
                trackerProvider,
                errorModelMapperProvider));
    this.applicationContextProvider =
        new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam);
    // The Stripe factory depends only on the application context; being cached, one instance
    // serves the Stripe-token use case below.
    this.provideStripeFactoryProvider =
        DoubleCheck.provider(
            AddCreditCardModule_ProvideStripeFactoryFactory.create(
                addCreditCardModuleParam, applicationContextProvider));
    this.provideRetrieveStripePaymentTokenUseCaseProvider =
        DoubleCheck.provider(
            AddCreditCardModule_ProvideRetrieveStripePaymentTokenUseCaseFactory.create(
                addCreditCardModuleParam, trackerProvider, provideStripeFactoryProvider));
    // Built from the API client plus the two cached token use cases above, so the add-card use
    // case reuses those same instances rather than making its own.
    this.provideAddCreditCardUseCaseProvider =
        DoubleCheck.provider(
            AddCreditCardModule_ProvideAddCreditCardUseCaseFactory.create(
                addCreditCardModuleParam,
                apiClientProvider,
                provideRetrievePaymentApiTokensUseCaseProvider,
                provideRetrieveStripePaymentTokenUseCaseProvider));
    this.remoteConfigProvider =
        new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    // Not wrapped in DoubleCheck, so this provider caches nothing; reuse of the payment-methods
    // use case comes only from the presenter provider below being cached.
    this.retrievePaymentMethodsUseCaseProvider =
        RetrievePaymentMethodsUseCase_Factory.create(
            apiClientProvider, remoteConfigProvider, userPreferencesProvider);
    // The presenter takes the cached add-card use case, the uncached payment-methods provider and
    // three application-level objects; caching it means every presenter() call on this component
    // returns one shared presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AddCreditCardModule_ProvidePresenterFactory.create(
                addCreditCardModuleParam,
                userPreferencesProvider,
                sessionStateProvider,
                provideAddCreditCardUseCaseProvider,
                retrievePaymentMethodsUseCaseProvider,
                trackerProvider));
  }

  /**
   * Example: the first call makes the presenter factory pull user preferences, session state, the
   * add-card use case (which in turn builds the API-token use case, the Stripe factory from the
   * context and the Stripe-token use case), the payment-methods use case and the tracker; a second
   * call on the same component returns that presenter without touching the factory, while a new
   * component yields a new one.
   */
  @Override
  public Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> presenter() {
    return providePresenterProvider.get();
  }

  /**
   * Only the application component has a setter here; the module field is filled with a default in
   * build() when it is still null.
   */
  public static final class Builder {
    public AddCreditCardModule addCreditCardModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with NullPointerException, so a bad argument fails here rather than
      // later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public AddCreditCardComponent build() {
      if (addCreditCardModule == null) {
        this.addCreditCardModule = new AddCreditCardModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent(...)
      // was never called; the default module above is created before this check runs.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAddCreditCardComponent(addCreditCardModule, applicationComponent);
    }
  }

  /**
   * Asks the application component on every get() and keeps no copy. A null result throws
   * NullPointerException instead of being injected. The other
   * fenrivik_common_di_ApplicationComponent_* classes below follow the same rule for their own
   * type.
   */
  public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
