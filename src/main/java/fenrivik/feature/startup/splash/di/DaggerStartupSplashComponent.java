/*
 * Wires the startup-splash presenter from a StartupSplashModule and an ApplicationComponent. The
 * Builder gathers both and defaults the module when it is absent, then the private constructor
 * runs initialize. initialize wraps the component's userPreferences(), remoteConfig() and
 * apiClient() in adapter Providers and passes all three to the module's presenter factory under
 * DoubleCheck. Nothing is fetched from the application component until the first presenter() call,
 * and that same presenter is returned afterwards for this component instance.
 */
package fenrivik.feature.startup.splash.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.splash.presentation.StartupSplashUiEvent;
import fenrivik.feature.startup.splash.presentation.StartupSplashUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class DaggerStartupSplashComponent implements StartupSplashComponent {
  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<Presenter<StartupSplashUiEvent, StartupSplashUiModel>> providePresenterProvider;

  private DaggerStartupSplashComponent(StartupSplashModule startupSplashModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(startupSplashModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final StartupSplashModule startupSplashModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // All three adapters must be assigned before the factory is created at the end of this method,
    // because create captures the provider references as they are at that moment; reordering would
    // hand it nulls.
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    // DoubleCheck memoizes the first presenter, so later get() calls, including those from
    // presenter(), do not invoke the module again.
    this.providePresenterProvider = DoubleCheck.provider(StartupSplashModule_ProvidePresenterFactory.create(startupSplashModuleParam, userPreferencesProvider, remoteConfigProvider, apiClientProvider));
  }

  @Override
  public Presenter<StartupSplashUiEvent, StartupSplashUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public StartupSplashModule startupSplashModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder startupSplashModule(StartupSplashModule startupSplashModule) {
      // checkNotNull throws a NullPointerException right away on null, so an explicit null cannot
      // fall back to the default module in build().
      this.startupSplashModule = Preconditions.checkNotNull(startupSplashModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StartupSplashComponent build() {
      // A caller-supplied module replaces this default. The ApplicationComponent has no default,
      // so leaving it unset makes checkBuilderRequirement throw IllegalStateException.
      if (startupSplashModule == null) {
        this.startupSplashModule = new StartupSplashModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStartupSplashComponent(startupSplashModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // This delegates to the component on each get() without caching. A null result is turned
      // into a NullPointerException, so no null reaches the presenter factory.
      UserPreferences provided = applicationComponent.userPreferences();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      // This applies the same per-call lookup and null guard as the user-preferences adapter, here
      // to RemoteConfig.
      RemoteConfig provided = applicationComponent.remoteConfig();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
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
      // This applies the same per-call lookup and null guard, here to the ApiClient.
      ApiClient provided = applicationComponent.apiClient();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
