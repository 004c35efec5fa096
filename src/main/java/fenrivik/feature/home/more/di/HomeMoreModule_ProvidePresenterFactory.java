/*
 * Produces the home-more presenter from the module, passing it user preferences, remote config and
 * four use cases: logout, get current currency, get currency list and set current currency. Every
 * dependency comes from a provider read at get time. In the component those use-case providers are
 * DoubleCheck-wrapped, so pulling the presenter creates each use case once and reuses it. This
 * factory caches nothing itself, and uniqueness of the presenter also depends on the component's
 * wrapper. It is the top of the graph: creating the presenter drives creation of every scoped
 * object beneath it.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class HomeMoreModule_ProvidePresenterFactory implements Factory<Presenter<HomeMoreUiEvent, HomeMoreUiModel>> {
  public final HomeMoreModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>> logoutUseCaseProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>> getCurrentCurrencyUseCaseProvider;

  public final Provider<UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>> getCurrencyListUseCaseProvider;

  /**
   * Holds the set-current-currency use case provider, despite its name; its type parameters are
   * SetCurrentCurrencyUseCaseInput and SetCurrentCurrencyUseCaseOutput.
   */
  public final Provider<UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>> setCurrencyListUseCaseProvider;

  /**
   * Stores the seven arguments without calling any provider, so wiring order in the component only
   * needs the provider objects to exist.
   */
  public HomeMoreModule_ProvidePresenterFactory(HomeMoreModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>> logoutUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>> getCurrentCurrencyUseCaseProvider,
      Provider<UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>> getCurrencyListUseCaseProvider,
      Provider<UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>> setCurrencyListUseCaseProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.getCurrentCurrencyUseCaseProvider = getCurrentCurrencyUseCaseProvider;
    this.getCurrencyListUseCaseProvider = getCurrencyListUseCaseProvider;
    this.setCurrencyListUseCaseProvider = setCurrencyListUseCaseProvider;
  }

  @Override
  public Presenter<HomeMoreUiEvent, HomeMoreUiModel> get() {
    // Resolves the six dependencies left to right before calling the module. If a provider throws,
    // for example a null check failing on an ApplicationComponent method, the later providers are
    // not called and no presenter is created. The scoped ones that did succeed stay cached for the
    // next attempt.
    return providePresenter(module, userPreferencesProvider.get(), logoutUseCaseProvider.get(), remoteConfigProvider.get(), getCurrentCurrencyUseCaseProvider.get(), getCurrencyListUseCaseProvider.get(), setCurrencyListUseCaseProvider.get());
  }

  /**
   * Static factory method the component uses; it is equivalent to the constructor and does no
   * checking of its arguments.
   */
  public static HomeMoreModule_ProvidePresenterFactory create(HomeMoreModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>> logoutUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>> getCurrentCurrencyUseCaseProvider,
      Provider<UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>> getCurrencyListUseCaseProvider,
      Provider<UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>> setCurrencyListUseCaseProvider) {
    return new HomeMoreModule_ProvidePresenterFactory(module, userPreferencesProvider, logoutUseCaseProvider, remoteConfigProvider, getCurrentCurrencyUseCaseProvider, getCurrencyListUseCaseProvider, setCurrencyListUseCaseProvider);
  }

  /**
   * Static path for callers that already hold every dependency. It passes them to the module in
   * the same order as get does, then throws a NullPointerException with the message if the module
   * returns null instead of a presenter.
   */
  public static Presenter<HomeMoreUiEvent, HomeMoreUiModel> providePresenter(HomeMoreModule instance,
      UserPreferences userPreferences,
      UseCase<LogoutUseCaseInput, LogoutUseCaseOutput> logoutUseCase,
      RemoteConfig remoteConfig,
      UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput> getCurrentCurrencyUseCase,
      UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput> getCurrencyListUseCase,
      UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput> setCurrencyListUseCase) {
    return Preconditions.checkNotNull(instance.providePresenter(userPreferences, logoutUseCase, remoteConfig, getCurrentCurrencyUseCase, getCurrencyListUseCase, setCurrencyListUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
