/*
 * Builds the login dependency graph from a LoginModule and an ApplicationComponent and exposes the
 * login presenter. Five small Provider adapters forward to the application component's scheduler,
 * config, preferences and client accessors and reject null returns. initialize() feeds the config,
 * preferences and client into the interactor factory, then passes both schedulers and the
 * interactor provider into the presenter factory. The interactor and the presenter are each
 * memoised with DoubleCheck, so repeated presenter() calls on one component return the same
 * object.
 */
package fenrivik.feature.auth.login.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.rx.FluxishPresenter2;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.login.LoginState;
import fenrivik.repository.user.UserPreferences;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  public Provider<Scheduler> executionSchedulerProvider;

  public Provider<Scheduler> mainSchedulerProvider;

  public Provider<ApiConfig> apiConfigProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<Interactor<LoginState>> provideInteractorProvider;

  public Provider<FluxishPresenter2<LoginState>> providePresenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam,
      ApplicationComponent applicationComponent) {
    // No application component field is kept; the application component is held only inside the
    // adapter providers created in initialize.
    this.initialize(loginModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final LoginModule loginModuleParam,
      final ApplicationComponent applicationComponent) {
    // Each adapter calls the application component on every get(), so these five values are not
    // cached by this component; only the interactor and presenter below are.
    this.executionSchedulerProvider = new fenrivik_common_di_ApplicationComponent_executionScheduler(applicationComponent);
    this.mainSchedulerProvider = new fenrivik_common_di_ApplicationComponent_mainScheduler(applicationComponent);
    this.apiConfigProvider = new fenrivik_common_di_ApplicationComponent_apiConfig(applicationComponent);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponent);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponent);
    // Memoising the interactor means the presenter is built with this component's one interactor
    // instance.
    this.provideInteractorProvider = DoubleCheck.provider(LoginModule_ProvideInteractorFactory.create(loginModuleParam, apiConfigProvider, userPreferencesProvider, apiClientProvider));
    // Order matters: provideInteractorProvider must be assigned before this line, because a null
    // provider passed here would only fail when presenter() is first called and the factory calls
    // its get().
    this.providePresenterProvider = DoubleCheck.provider(LoginModule_ProvidePresenterFactory.create(loginModuleParam, executionSchedulerProvider, mainSchedulerProvider, provideInteractorProvider));
  }

  @Override
  public FluxishPresenter2<LoginState> presenter() {
    // The first call builds the interactor and presenter through their factories; later calls
    // return the cached presenter.
    return providePresenterProvider.get();
  }

  /**
   * Supplies the execution scheduler, which the presenter factory receives as its first Scheduler
   * argument, apart from the main scheduler.
   */
  public static class fenrivik_common_di_ApplicationComponent_executionScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_executionScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.executionScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_mainScheduler implements Provider<Scheduler> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_mainScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(applicationComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_apiConfig implements Provider<ApiConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiConfig get() {
      return Preconditions.checkNotNull(applicationComponent.apiConfig(), "Cannot return null from a non-@Nullable component method");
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

  public static final class Builder {
    public LoginModule loginModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      // The setters reject null at once, so build() only sees null when a setter was never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing LoginModule is replaced by a fresh no-argument LoginModule, so callers only have
     * to supply the application component; leaving that unset throws an IllegalStateException
     * naming ApplicationComponent.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(loginModule, applicationComponent);
    }
  }
}
