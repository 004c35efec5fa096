/*
 * Wires the startup-kill presenter from a StartupKillModule and an ApplicationComponent. The
 * Builder collects both and defaults the module, then the private constructor runs initialize.
 * initialize turns the component's remoteConfig() into a Provider and feeds it to the module's
 * presenter factory behind DoubleCheck. presenter() then yields one presenter per component
 * instance, created on the first call.
 */
package fenrivik.feature.startup.kill.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.kill.presentation.StartupKillUiEvent;
import fenrivik.feature.startup.kill.presentation.StartupKillUiModel;
import fenrivik.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class DaggerStartupKillComponent implements StartupKillComponent {
  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<Presenter<StartupKillUiEvent, StartupKillUiModel>> providePresenterProvider;

  private DaggerStartupKillComponent(StartupKillModule startupKillModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(startupKillModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final StartupKillModule startupKillModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    // This must come after the line above, because create captures remoteConfigProvider as it
    // stands at this moment; with the order swapped the factory would hold null and fail on the
    // first presenter() call. DoubleCheck makes later get() calls return the first presenter.
    this.providePresenterProvider = DoubleCheck.provider(StartupKillModule_ProvidePresenterFactory.create(startupKillModuleParam, remoteConfigProvider));
  }

  @Override
  public Presenter<StartupKillUiEvent, StartupKillUiModel> presenter() {
    // RemoteConfig is first read from the application component here, on the first call, and not
    // during build().
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public StartupKillModule startupKillModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder startupKillModule(StartupKillModule startupKillModule) {
      // checkNotNull throws a NullPointerException at once on null, so an explicit null cannot
      // fall through to the default module in build().
      this.startupKillModule = Preconditions.checkNotNull(startupKillModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StartupKillComponent build() {
      // The module is optional and a default one is made when none was set. A missing
      // ApplicationComponent makes checkBuilderRequirement throw IllegalStateException.
      if (startupKillModule == null) {
        this.startupKillModule = new StartupKillModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStartupKillComponent(startupKillModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      // This asks the component on every get(); a null result becomes a NullPointerException
      // rather than reaching the presenter factory.
      RemoteConfig provided = applicationComponent.remoteConfig();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
