/*
 * Builds the object graph for the sign-up screen. Six providers forward to the
 * ApplicationComponent: two schedulers, API config, user preferences, API client and error mapper.
 * The module's interactor factory consumes four of them, and the presenter factory combines the
 * two schedulers with that interactor. Both the interactor and presenter providers are memoized,
 * so one component yields a single interactor and a single presenter, and the presenter is built
 * around that same interactor. Nothing is resolved at build time; the first presenter() call pulls
 * every dependency through the chain.
 */
package fenrivik.feature.auth.signup.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.rx.FluxishPresenter2;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.signup.SignUpState;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.user.UserPreferences;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * The execution and main schedulers share the Scheduler type, so they are told apart only by
   * which application component method their wrapper calls.
   */
  public Provider<Scheduler> executionSchedulerProvider;

  public Provider<Scheduler> mainSchedulerProvider;

  public Provider<ApiConfig> apiConfigProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<Interactor<SignUpState>> provideInteractorProvider;

  public Provider<FluxishPresenter2<SignUpState>> providePresenterProvider;

  private DaggerSignUpComponent(SignUpModule signUpModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(signUpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final SignUpModule signUpModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // These wrappers only store the application component; no dependency is read while wiring.
    this.executionSchedulerProvider = new fenrivik_common_di_ApplicationComponent_executionScheduler(applicationComponentParam);

    this.mainSchedulerProvider = new fenrivik_common_di_ApplicationComponent_mainScheduler(applicationComponentParam);

    this.apiConfigProvider = new fenrivik_common_di_ApplicationComponent_apiConfig(applicationComponentParam);

    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);

    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);

    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);

    // Created after the four providers it captures and before the presenter factory, which
    // captures this field; reordering these steps would hand a factory a null provider.
    this.provideInteractorProvider = DoubleCheck.provider(SignUpModule_ProvideInteractorFactory.create(signUpModuleParam, apiConfigProvider, userPreferencesProvider, apiClientProvider, errorModelMapperProvider));

    // Because it is given the memoized interactor provider, the presenter receives the one
    // interactor this component ever creates.
    this.providePresenterProvider = DoubleCheck.provider(SignUpModule_ProvidePresenterFactory.create(signUpModuleParam, executionSchedulerProvider, mainSchedulerProvider, provideInteractorProvider));
  }

  @Override
  public FluxishPresenter2<SignUpState> presenter() {
    // On the first call this creates the interactor from API config, user preferences, API client
    // and error mapper, then the presenter; later calls return the cached presenter.
    return providePresenterProvider.get();
  }

  // The nested providers below expose application component dependencies.
  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      // Not cached: each get asks the application component again, and a null result throws
      // NullPointerException.
      ErrorModelMapper provided = applicationComponent.errorModelMapper();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      ApiClient provided = applicationComponent.apiClient();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userPreferences();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_apiConfig implements Provider<ApiConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiConfig get() {
      ApiConfig provided = applicationComponent.apiConfig();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_mainScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_mainScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      // Must call mainScheduler, not executionScheduler; both wrappers have the same type, so a
      // mix-up would still compile and show only at runtime.
      Scheduler provided = applicationComponent.mainScheduler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_executionScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_executionScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      // Feeds the execution scheduler, which the presenter factory takes as its first scheduler
      // argument.
      Scheduler provided = applicationComponent.executionScheduler();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static final class Builder {
    public SignUpModule signUpModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException, and a second call replaces the first
     * value.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      Preconditions.checkNotNull(signUpModule);
      this.signUpModule = signUpModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public SignUpComponent build() {
      // A default module is created when none was set, while a missing application component makes
      // checkBuilderRequirement throw IllegalStateException.
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSignUpComponent(signUpModule, applicationComponent);
    }
  }
}
