/*
 * Supplies the home presenter. get() takes the session state from its provider and passes it, with
 * the stored module, to the static providePresenter, which calls the module and rejects null.
 * DaggerHomeComponent wraps this factory in DoubleCheck, so in that graph the module method runs
 * at most once per component.
 */
package fenrivik.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.home.presentation.HomeUiEvent;
import fenrivik.feature.home.presentation.HomeUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory<Presenter<HomeUiEvent, HomeUiModel>> {
  public final HomeModule module;

  public final Provider<SessionState> sessionStateProvider;

  public HomeModule_ProvidePresenterFactory(HomeModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<HomeUiEvent, HomeUiModel> get() {
    return providePresenter(module, sessionStateProvider.get());
  }

  public static HomeModule_ProvidePresenterFactory create(HomeModule module,
      Provider<SessionState> sessionStateProvider) {
    return new HomeModule_ProvidePresenterFactory(module, sessionStateProvider);
  }

  public static Presenter<HomeUiEvent, HomeUiModel> providePresenter(HomeModule instance,
      SessionState sessionState) {
    // A null presenter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
