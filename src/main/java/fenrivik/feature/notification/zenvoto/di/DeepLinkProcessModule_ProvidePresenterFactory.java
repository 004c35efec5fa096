/*
 * Produces the deep-link presenter by pulling session state, tracker and currency repository from
 * their providers and passing them to the module's providePresenter method. get draws fresh
 * dependencies on every call and keeps no cache of its own. Caching is left to whoever wraps the
 * factory, such as the DoubleCheck in the component. A null result from the module becomes a
 * NullPointerException.
 */
package fenrivik.feature.notification.zenvoto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiEvent;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiModel;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DeepLinkProcessModule_ProvidePresenterFactory
    implements Factory<PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel>> {
  public final DeepLinkProcessModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public DeepLinkProcessModule_ProvidePresenterFactory(
      DeepLinkProcessModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.trackerProvider = trackerProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel> get() {
    // Providers are queried in parameter order: session state, then tracker, then currency
    // repository. If an earlier one throws, the later ones are never asked.
    return providePresenter(module, sessionStateProvider.get(), trackerProvider.get(), currencyRepositoryProvider.get());
  }

  public static DeepLinkProcessModule_ProvidePresenterFactory create(
      DeepLinkProcessModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new DeepLinkProcessModule_ProvidePresenterFactory(
        module, sessionStateProvider, trackerProvider, currencyRepositoryProvider);
  }

  /**
   * Being static, this can build the presenter from dependencies the caller already holds, without
   * creating a factory instance.
   */
  public static PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel> providePresenter(
      DeepLinkProcessModule instance, SessionState sessionState, Tracker tracker,
      CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(
        instance.providePresenter(sessionState, tracker, currencyRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
