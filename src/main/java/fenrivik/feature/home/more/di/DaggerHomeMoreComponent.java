/*
 * Wires the presenter for the home "more" screen out of a HomeMoreModule and an
 * ApplicationComponent, which the Builder collects and checks for null and absence before
 * construction. The constructor calls initialize once. initialize wraps five app-wide dependencies
 * in adapter providers that ask the ApplicationComponent on every get. It then wraps each module
 * factory in DoubleCheck, so the logout and currency use cases, the currency access helper and the
 * presenter are each created at most once per component instance. presenter() pulls that cached
 * presenter, and the first call builds the whole chain underneath it.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.home.more.presentation.HomeMoreUiEvent;
import fenrivik.feature.home.more.presentation.HomeMoreUiModel;
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseInput;
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseOutput;
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseInput;
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseOutput;
import fenrivik.feature.home.more.usecase.LogoutUseCaseInput;
import fenrivik.feature.home.more.usecase.LogoutUseCaseOutput;
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseInput;
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseOutput;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.currency.ChangeCurrencyAccessHelper;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerHomeMoreComponent implements HomeMoreComponent {
  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<SessionState> sessionStateProvider;

  /**
   * DoubleCheck-wrapped, so one logout use case is shared by every presenter() call on this
   * component.
   */
  public Provider<UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>> provideLogoutUseCaseProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Scoped, so the get-current and set-current currency use cases receive the same
   * ChangeCurrencyAccessHelper instance rather than one each.
   */
  public Provider<ChangeCurrencyAccessHelper> provideChangeCurrencyAccessHelperProvider;

  public Provider<UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>> provideGetCurrentCurrencyUseCaseProvider;

  public Provider<UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>> provideGetCurrencyListUseCaseProvider;

  public Provider<UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>> provideSetCurrentCurrencyUseCaseProvider;

  public Provider<Presenter<HomeMoreUiEvent, HomeMoreUiModel>> providePresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already rejected null or unset inputs.
   */
  private DaggerHomeMoreComponent(HomeMoreModule homeMoreModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(homeMoreModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field; the order of assignments matters because each factory captures
   * the provider objects passed to create, and a field read before assignment would be captured as
   * null. A second call would replace all fields with new providers, dropping any instances
   * already cached.
   */
  public final void initialize(final HomeMoreModule homeMoreModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These adapters do no caching: each get calls the matching ApplicationComponent method again,
    // so whatever scoping those objects have comes from the ApplicationComponent.
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // Must follow the three assignments above, since it reads userPreferencesProvider,
    // trackerProvider and sessionStateProvider when the factory is created.
    this.provideLogoutUseCaseProvider =
        DoubleCheck.provider(HomeMoreModule_ProvideLogoutUseCaseFactory.create(homeMoreModuleParam,
            userPreferencesProvider, trackerProvider, sessionStateProvider));
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponentParam);
    // Must run before the get-current and set-current use cases are wired, because both capture
    // this provider field.
    this.provideChangeCurrencyAccessHelperProvider = DoubleCheck.provider(
        HomeMoreModule_ProvideChangeCurrencyAccessHelperFactory
            .create(homeMoreModuleParam, currencyRepositoryProvider));
    this.provideGetCurrentCurrencyUseCaseProvider =
        DoubleCheck.provider(HomeMoreModule_ProvideGetCurrentCurrencyUseCaseFactory.create(
            homeMoreModuleParam, currencyRepositoryProvider,
            provideChangeCurrencyAccessHelperProvider));
    // The only use case here that needs just the repository, with no helper or session state.
    this.provideGetCurrencyListUseCaseProvider =
        DoubleCheck.provider(HomeMoreModule_ProvideGetCurrencyListUseCaseFactory.create(
            homeMoreModuleParam, currencyRepositoryProvider));
    this.provideSetCurrentCurrencyUseCaseProvider =
        DoubleCheck.provider(HomeMoreModule_ProvideSetCurrentCurrencyUseCaseFactory.create(
            homeMoreModuleParam, currencyRepositoryProvider,
            provideChangeCurrencyAccessHelperProvider, sessionStateProvider));
    // Last because it depends on every other scoped provider. When first pulled, its factory calls
    // get on each dependency in argument order, which creates any use case not yet cached.
    this.providePresenterProvider =
        DoubleCheck.provider(HomeMoreModule_ProvidePresenterFactory.create(homeMoreModuleParam,
            userPreferencesProvider, provideLogoutUseCaseProvider, remoteConfigProvider,
            provideGetCurrentCurrencyUseCaseProvider, provideGetCurrencyListUseCaseProvider,
            provideSetCurrentCurrencyUseCaseProvider));
  }

  @Override
  public Presenter<HomeMoreUiEvent, HomeMoreUiModel> presenter() {
    // The first call builds the presenter and its use cases. Later calls return the same presenter
    // object.
    return providePresenterProvider.get();
  }

  /**
   * Mutable holder for the two required inputs. Setters can be called in any order and repeated,
   * with the last value winning.
   */
  public static final class Builder {
    public HomeMoreModule homeMoreModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homeMoreModule(HomeMoreModule homeMoreModuleParam) {
      // Fails immediately with a NullPointerException on a null module, so a null is never stored.
      this.homeMoreModule = Preconditions.checkNotNull(homeMoreModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public HomeMoreComponent build() {
      // Throws IllegalStateException if either setter was never called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(homeMoreModule, HomeMoreModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeMoreComponent(homeMoreModule, applicationComponent);
    }
  }

  /**
   * Adapter exposing ApplicationComponent.userPreferences() as a Provider. It throws a
   * NullPointerException with the given message if that method returns null.
   */
  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the tracker, including the null check on every get.
   */
  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the session state. It feeds both the logout and the
   * set-current-currency use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for remote config, which only the presenter consumes.
   */
  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(applicationComponent.remoteConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the currency repository, which feeds the helper and all three
   * currency use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_currencyRepository implements Provider<CurrencyRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrencyRepository get() {
      return Preconditions.checkNotNull(applicationComponent.currencyRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
