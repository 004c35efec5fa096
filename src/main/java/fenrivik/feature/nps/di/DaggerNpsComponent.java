/*
 * Wires the NPS screen's presenter from a tracker taken from the application component. The
 * builder accepts an optional module, creating a default one if none was set, and requires an
 * application component. The constructor builds a null-checking tracker adapter and a presenter
 * factory wrapped in DoubleCheck. presenter returns that cached presenter to callers.
 */
package fenrivik.feature.nps.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.nps.presentation.NpsUiEvent;
import fenrivik.feature.nps.presentation.NpsUiModel;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerNpsComponent implements NpsComponent {
  public Provider<Tracker> trackerProvider;

  public Provider<Presenter<NpsUiEvent, NpsUiModel>> providePresenterProvider;

  private DaggerNpsComponent(
      NpsModule npsModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(npsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final NpsModule npsModuleParam, final ApplicationComponent applicationComponentParam) {

    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // Because of DoubleCheck, repeated presenter calls on one component return the same object,
    // and the tracker is fetched only when the first presenter is built.
    this.providePresenterProvider =
        DoubleCheck.provider(NpsModule_ProvidePresenterFactory.create(npsModuleParam, trackerProvider));
  }

  @Override
  public Presenter<NpsUiEvent, NpsUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public NpsModule npsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Passing null throws NullPointerException at once, rather than falling back to the default
     * module that build would create.
     */
    public Builder npsModule(NpsModule npsModule) {
      this.npsModule = Preconditions.checkNotNull(npsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public NpsComponent build() {
      if (npsModule == null) {
        this.npsModule = new NpsModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent was never
      // set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerNpsComponent(npsModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      // A null from tracker() raises NullPointerException here instead of reaching the presenter.
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
