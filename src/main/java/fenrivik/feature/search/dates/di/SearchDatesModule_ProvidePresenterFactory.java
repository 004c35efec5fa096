/*
 * Adapts the SearchDatesModule presenter method into a Dagger Factory. get pulls the current
 * SessionState and Tracker from their providers and passes them, with the stored module, to the
 * static providePresenter. That method delegates to the module and rejects a null result.
 */
package fenrivik.feature.search.dates.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.dates.presentation.SearchDatesUiEvent;
import fenrivik.feature.search.dates.presentation.SearchDatesUiModel;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class SearchDatesModule_ProvidePresenterFactory
    implements Factory<Presenter<SearchDatesUiEvent, SearchDatesUiModel>> {
  public final SearchDatesModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<Tracker> trackerProvider;

  public SearchDatesModule_ProvidePresenterFactory(
      SearchDatesModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<SearchDatesUiEvent, SearchDatesUiModel> get() {
    // Calls the module on every get because nothing is cached here. The single instance seen
    // through DaggerSearchDatesComponent comes from its DoubleCheck wrapper.
    return providePresenter(module, sessionStateProvider.get(), trackerProvider.get());
  }

  public static SearchDatesModule_ProvidePresenterFactory create(
      SearchDatesModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider) {
    return new SearchDatesModule_ProvidePresenterFactory(
        module, sessionStateProvider, trackerProvider);
  }

  public static Presenter<SearchDatesUiEvent, SearchDatesUiModel> providePresenter(
      SearchDatesModule instance,
      SessionState sessionState,
      Tracker tracker) {
    // A null from the module method throws NullPointerException with this message, so callers of
    // this factory always receive a non-null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(sessionState, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
