/*
 * Wires the search-dates feature's presenter for Dagger. The Builder collects an optional
 * SearchDatesModule and a required ApplicationComponent, and build passes both to the constructor,
 * which runs initialize once. initialize turns two ApplicationComponent accessors into
 * SessionState and Tracker providers. It then feeds them with the module into the presenter
 * factory, wrapped in DoubleCheck, so presenter returns one cached Presenter for the life of this
 * component.
 */
package fenrivik.feature.search.dates.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.dates.presentation.SearchDatesUiEvent;
import fenrivik.feature.search.dates.presentation.SearchDatesUiModel;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerSearchDatesComponent implements SearchDatesComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<Presenter<SearchDatesUiEvent, SearchDatesUiModel>> providePresenterProvider;

  private DaggerSearchDatesComponent(SearchDatesModule searchDatesModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(searchDatesModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The session-state and tracker fields must be assigned before the presenter factory is created,
   * since create receives their values at that moment and would otherwise get nulls.
   */
  public final void initialize(final SearchDatesModule searchDatesModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards,
    // so SessionState and Tracker are pulled for it only once.
    this.providePresenterProvider = DoubleCheck.provider(SearchDatesModule_ProvidePresenterFactory.create(searchDatesModuleParam, sessionStateProvider, trackerProvider));
  }

  @Override
  public Presenter<SearchDatesUiEvent, SearchDatesUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public SearchDatesModule searchDatesModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder searchDatesModule(SearchDatesModule searchDatesModule) {
      // A null argument throws here rather than at build time.
      this.searchDatesModule = Preconditions.checkNotNull(searchDatesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SearchDatesComponent build() {
      // The module may be omitted and gets a default instance. The application component has no
      // default, and checkBuilderRequirement throws IllegalStateException if it was never set.
      if (searchDatesModule == null) {
        this.searchDatesModule = new SearchDatesModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchDatesComponent(searchDatesModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // Calls through to the application component on every get without caching. A null result
      // throws NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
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
