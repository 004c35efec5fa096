/*
 * Supplies the startup-kill presenter by handing a RemoteConfig from its provider to
 * StartupKillModule.providePresenter and rejecting a null result. The factory keeps no instance
 * itself; DaggerStartupKillComponent wraps it in DoubleCheck.
 */
package fenrivik.feature.startup.kill.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.kill.presentation.StartupKillUiEvent;
import fenrivik.feature.startup.kill.presentation.StartupKillUiModel;
import fenrivik.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class StartupKillModule_ProvidePresenterFactory implements Factory<Presenter<StartupKillUiEvent, StartupKillUiModel>> {
  public final StartupKillModule module;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public StartupKillModule_ProvidePresenterFactory(StartupKillModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Presenter<StartupKillUiEvent, StartupKillUiModel> get() {
    // Each call fetches RemoteConfig again and asks the module for a new presenter; if the
    // provider throws, the module method is not reached.
    return providePresenter(module, remoteConfigProvider.get());
  }

  public static StartupKillModule_ProvidePresenterFactory create(StartupKillModule module,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new StartupKillModule_ProvidePresenterFactory(module, remoteConfigProvider);
  }

  public static Presenter<StartupKillUiEvent, StartupKillUiModel> providePresenter(
      StartupKillModule instance, RemoteConfig remoteConfig) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePresenter(remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
