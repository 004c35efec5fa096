/*
 * Creates the NPS presenter by fetching a tracker from its provider and passing it to the module's
 * providePresenter. Each get call asks the provider again and calls the module again. A null
 * presenter from the module triggers NullPointerException with a fixed message.
 */
package fenrivik.feature.nps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.nps.presentation.NpsUiEvent;
import fenrivik.feature.nps.presentation.NpsUiModel;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class NpsModule_ProvidePresenterFactory
    implements Factory<Presenter<NpsUiEvent, NpsUiModel>> {
  public final NpsModule module;

  public final Provider<Tracker> trackerProvider;

  public NpsModule_ProvidePresenterFactory(NpsModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<NpsUiEvent, NpsUiModel> get() {
    return providePresenter(module, trackerProvider.get());
  }

  public static NpsModule_ProvidePresenterFactory create(
      NpsModule module, Provider<Tracker> trackerProvider) {
    return new NpsModule_ProvidePresenterFactory(module, trackerProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds the module and tracker.
   */
  public static Presenter<NpsUiEvent, NpsUiModel> providePresenter(
      NpsModule instance, Tracker tracker) {
    return Preconditions.checkNotNull(
        instance.providePresenter(tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
