/*
 * Adapts SignUpModule.provideInteractor to Dagger's Factory interface. It holds the module and
 * four providers. Each get() resolves API config, user preferences, API client and error mapper in
 * that order and passes them to the static provideInteractor, which calls the module and rejects a
 * null result. The factory keeps no result, so repeated get() calls reach the module again unless
 * a caching provider wraps it, as the sign-up component does.
 */
package fenrivik.feature.auth.signup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.signup.SignUpState;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class SignUpModule_ProvideInteractorFactory implements Factory<Interactor<SignUpState>> {
  public final SignUpModule module;
  public final Provider<ApiConfig> apiConfigProvider;
  public final Provider<UserPreferences> userPreferencesProvider;
  public final Provider<ApiClient> apiProvider;
  public final Provider<ErrorModelMapper> errorMapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is read until get.
   */
  public SignUpModule_ProvideInteractorFactory(SignUpModule module, Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<ApiClient> apiProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiProvider = apiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public Interactor<SignUpState> get() {
    // Arguments are evaluated left to right, so a failing provider stops the rest. For example, if
    // userPreferencesProvider throws, apiProvider and errorMapperProvider are never asked.
    return provideInteractor(module, apiConfigProvider.get(), userPreferencesProvider.get(), apiProvider.get(), errorMapperProvider.get());
  }

  public static SignUpModule_ProvideInteractorFactory create(SignUpModule module, Provider<ApiConfig> apiConfigProvider, Provider<UserPreferences> userPreferencesProvider, Provider<ApiClient> apiProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    return new SignUpModule_ProvideInteractorFactory(module, apiConfigProvider, userPreferencesProvider, apiProvider, errorMapperProvider);
  }

  /**
   * Callable directly with ready values, skipping the providers, while keeping the same null check
   * on the module's result.
   */
  public static Interactor<SignUpState> provideInteractor(SignUpModule instance, ApiConfig apiConfig, UserPreferences userPreferences, ApiClient api, ErrorModelMapper errorMapper) {
    Interactor<SignUpState> interactor = instance.provideInteractor(apiConfig, userPreferences, api, errorMapper);
    // A null interactor from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
    return interactor;
  }
}
