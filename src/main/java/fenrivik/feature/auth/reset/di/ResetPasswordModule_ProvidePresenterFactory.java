/*
 * Adapts ResetPasswordModule.providePresenter to Dagger's Factory interface. get() resolves the
 * ApiClient through its provider and hands it to the static providePresenter, which calls the
 * module and rejects a null result. The factory keeps no result, so each get() calls the module
 * again, and any caching comes from a wrapping provider.
 */
package fenrivik.feature.auth.reset.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiEvent;
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiModel;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvidePresenterFactory implements Factory<Presenter<ResetPasswordUiEvent, ResetPasswordUiModel>> {
  public final ResetPasswordModule module;
  public final Provider<ApiClient> apiProvider;

  public ResetPasswordModule_ProvidePresenterFactory(ResetPasswordModule module, Provider<ApiClient> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> get() {
    // The ApiClient is resolved only now, on each get, not when the factory is created.
    return providePresenter(module, apiProvider.get());
  }

  public static ResetPasswordModule_ProvidePresenterFactory create(ResetPasswordModule module, Provider<ApiClient> apiProvider) {
    return new ResetPasswordModule_ProvidePresenterFactory(module, apiProvider);
  }

  public static Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> providePresenter(ResetPasswordModule instance, ApiClient api) {
    Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> presenter = instance.providePresenter(api);
    // A null presenter from the module throws NullPointerException with this message instead of
    // reaching callers.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
