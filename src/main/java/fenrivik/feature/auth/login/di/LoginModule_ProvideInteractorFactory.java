/*
 * Produces the login interactor by pulling an ApiConfig, UserPreferences and ApiClient from their
 * providers on each get() and passing them, in that order, to the module's provideInteractor. The
 * static create builds this factory for a component, and the static provideInteractor can be
 * called directly with values already in hand. A null interactor from the module is turned into a
 * NullPointerException, so the presenter factory never receives one.
 */
package fenrivik.feature.auth.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.login.LoginState;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class LoginModule_ProvideInteractorFactory implements Factory<Interactor<LoginState>> {
  public final LoginModule module;

  public final Provider<ApiConfig> apiConfigProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<ApiClient> apiProvider;

  public LoginModule_ProvideInteractorFactory(LoginModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<ApiClient> apiProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Interactor<LoginState> get() {
    // Each provider is resolved on every call; the adapter providers in DaggerLoginComponent ask
    // the application component each time, so this factory on its own caches nothing and repeated
    // calls build new interactors.
    return provideInteractor(module, apiConfigProvider.get(), userPreferencesProvider.get(), apiProvider.get());
  }

  public static LoginModule_ProvideInteractorFactory create(LoginModule module,
      Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<ApiClient> apiProvider) {
    return new LoginModule_ProvideInteractorFactory(module, apiConfigProvider, userPreferencesProvider, apiProvider);
  }

  public static Interactor<LoginState> provideInteractor(LoginModule instance, ApiConfig apiConfig,
      UserPreferences userPreferences, ApiClient api) {
    Interactor<LoginState> provided = instance.provideInteractor(apiConfig, userPreferences, api);
    // The message names the rule that the module method is not declared nullable, so the thrown
    // NullPointerException points at the module rather than at this factory.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
