/*
 * Builds the presenter for the startup GDPR screen from an ApplicationComponent and a
 * StartupGdprModule. The Builder collects both, creates a default module when none is given, and
 * requires the application component. The private constructor then runs initialize. initialize
 * wraps four ApplicationComponent methods as providers and feeds the ApiClient provider into
 * GdprTermsUseCase_Factory. It then combines them into a presenter factory wrapped in DoubleCheck,
 * so every presenter() call returns the same instance. The provider fields are assigned in
 * dependency order because each later step reads the earlier ones.
 */
package fenrivik.feature.startup.gdpr.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.startup.gdpr.presentation.GdprTermsUseCase;
import fenrivik.feature.startup.gdpr.presentation.GdprTermsUseCase_Factory;
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiEvent;
import fenrivik.feature.startup.gdpr.presentation.StartupGdprUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerStartupGdprComponent implements StartupGdprComponent {
  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<GdprTermsUseCase> gdprTermsUseCaseProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<Presenter<StartupGdprUiEvent, StartupGdprUiModel>> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * both arguments.
   */
  private DaggerStartupGdprComponent(StartupGdprModule startupGdprModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(startupGdprModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final StartupGdprModule startupGdprModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Creating these adapters does not call the application component. Each one calls its
    // component method only when its get() runs, so nothing is fetched from the parent until the
    // presenter is first computed.
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    // This provider is not cached. Within initialize, only the presenter factory below uses it,
    // and DoubleCheck means that factory resolves it once.
    this.gdprTermsUseCaseProvider = GdprTermsUseCase_Factory.create(apiClientProvider);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // DoubleCheck stores the first result using double-checked locking. The module's
    // providePresenter therefore runs at most once per component, and later presenter() calls
    // reuse that object.
    this.providePresenterProvider = DoubleCheck.provider(StartupGdprModule_ProvidePresenterFactory.create(startupGdprModuleParam, remoteConfigProvider, userPreferencesProvider, gdprTermsUseCaseProvider, trackerProvider));
  }

  @Override
  public Presenter<StartupGdprUiEvent, StartupGdprUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public StartupGdprModule startupGdprModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once; it does not fall back to the default
     * module in build().
     */
    public Builder startupGdprModule(StartupGdprModule startupGdprModule) {
      this.startupGdprModule = Preconditions.checkNotNull(startupGdprModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced by new StartupGdprModule(). A missing application component has
     * no default, so checkBuilderRequirement throws IllegalStateException naming
     * ApplicationComponent.
     */
    public StartupGdprComponent build() {
      if (startupGdprModule == null) {
        this.startupGdprModule = new StartupGdprModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerStartupGdprComponent(startupGdprModule, applicationComponent);
    }
  }

  /**
   * Turns ApplicationComponent.remoteConfig() into a Provider. The three classes below do the same
   * for userPreferences, apiClient and tracker. Each calls its component method again on every
   * get() and throws NullPointerException if that method returns null.
   */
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
}
