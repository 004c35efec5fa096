/*
 * Produces the startup-splash presenter by resolving UserPreferences, RemoteConfig and ApiClient
 * from their providers and passing them to StartupSplashModule.providePresenter, rejecting a null
 * result. The factory keeps no instance; DaggerStartupSplashComponent places it behind
 * DoubleCheck, so a component reuses the first presenter it gets.
 */
package fenrivik.feature.startup.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.splash.presentation.StartupSplashUiEvent;
import fenrivik.feature.startup.splash.presentation.StartupSplashUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class StartupSplashModule_ProvidePresenterFactory implements Factory<Presenter<StartupSplashUiEvent, StartupSplashUiModel>> {
  public final StartupSplashModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<ApiClient> apiProvider;

  public StartupSplashModule_ProvidePresenterFactory(StartupSplashModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ApiClient> apiProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Presenter<StartupSplashUiEvent, StartupSplashUiModel> get() {
    // Java evaluates arguments left to right, so the providers are asked in the order
    // userPreferences, remoteConfig, api. If one throws, the later ones are not asked and no
    // presenter is built.
    return providePresenter(module, userPreferencesProvider.get(), remoteConfigProvider.get(), apiProvider.get());
  }

  public static StartupSplashModule_ProvidePresenterFactory create(StartupSplashModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<ApiClient> apiProvider) {
    // The given providers are held without being called; nothing is resolved until get().
    return new StartupSplashModule_ProvidePresenterFactory(module, userPreferencesProvider, remoteConfigProvider, apiProvider);
  }

  public static Presenter<StartupSplashUiEvent, StartupSplashUiModel> providePresenter(
      StartupSplashModule instance, UserPreferences userPreferences, RemoteConfig remoteConfig,
      ApiClient api) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // presenter.
    return Preconditions.checkNotNull(instance.providePresenter(userPreferences, remoteConfig, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
