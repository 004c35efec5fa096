/*
 * Turns StartupGdprModule.providePresenter into a Dagger Factory for the GDPR screen presenter. It
 * holds the module and four providers. get() resolves remote config, user preferences, the terms
 * use case and the tracker, then passes them to the static providePresenter, which throws if the
 * module returns null. DaggerStartupGdprComponent builds this factory through create and wraps it
 * in DoubleCheck, so inside that component the module method runs only once.
 */
package fenrivik.feature.startup.gdpr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.gdpr.presentation.GdprTermsUseCase;
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiEvent;
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class StartupGdprModule_ProvidePresenterFactory implements Factory<Presenter<StartupGdprUiEvent, StartupGdprUiModel>> {
  public final StartupGdprModule module;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<UserPreferences> userPrefsProvider;

  public final Provider<GdprTermsUseCase> gdprTermsUseCaseProvider;

  public final Provider<Tracker> trackerProvider;

  public StartupGdprModule_ProvidePresenterFactory(StartupGdprModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<GdprTermsUseCase> gdprTermsUseCaseProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.gdprTermsUseCaseProvider = gdprTermsUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<StartupGdprUiEvent, StartupGdprUiModel> get() {
    // The arguments follow the module method's parameter order: remote config, user preferences,
    // terms use case, tracker. Resolving gdprTermsUseCaseProvider here is the point where
    // GdprTermsUseCase_Factory produces the use case.
    return providePresenter(module, remoteConfigProvider.get(), userPrefsProvider.get(), gdprTermsUseCaseProvider.get(), trackerProvider.get());
  }

  public static StartupGdprModule_ProvidePresenterFactory create(StartupGdprModule module,
      Provider<RemoteConfig> remoteConfigProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<GdprTermsUseCase> gdprTermsUseCaseProvider, Provider<Tracker> trackerProvider) {
    return new StartupGdprModule_ProvidePresenterFactory(module, remoteConfigProvider, userPrefsProvider, gdprTermsUseCaseProvider, trackerProvider);
  }

  public static Presenter<StartupGdprUiEvent, StartupGdprUiModel> providePresenter(
      StartupGdprModule instance, RemoteConfig remoteConfig, UserPreferences userPreferences,
      GdprTermsUseCase gdprTermsUseCase, Tracker tracker) {
    // A null presenter from the module becomes a NullPointerException with this message. Under
    // DoubleCheck, that failure happens on the first presenter() call and nothing is cached.
    return Preconditions.checkNotNull(instance.providePresenter(remoteConfig, userPreferences, gdprTermsUseCase, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
