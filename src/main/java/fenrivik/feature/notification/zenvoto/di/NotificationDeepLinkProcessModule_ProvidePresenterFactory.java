/*
 * Creates the deep-link process presenter by taking one value from each of three providers and
 * passing them to the module's `providePresenter`. `get` does no caching itself: each call
 * resolves session state, tracker and currency repository again and asks the module again. The
 * component therefore wraps this factory in `DoubleCheck` to keep one result. The static
 * `providePresenter` can also be called directly with values already in hand, and it turns a null
 * from the module into an immediate failure.
 */
package fenrivik.feature.notification.zenvoto.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiEvent;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiModel;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class NotificationDeepLinkProcessModule_ProvidePresenterFactory implements Factory<PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel>> {
    public final Provider<CurrencyRepository> currencyRepositoryProvider;
    public final NotificationDeepLinkProcessModule module;
    public final Provider<SessionState> sessionStateProvider;
    public final Provider<Tracker> trackerProvider;

    public NotificationDeepLinkProcessModule_ProvidePresenterFactory(NotificationDeepLinkProcessModule module, Provider<SessionState> sessionStateProvider, Provider<Tracker> trackerProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
        this.module = module;
        this.sessionStateProvider = sessionStateProvider;
        this.trackerProvider = trackerProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
    }

    @Override
    public PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel> get() {
        // Java evaluates these arguments left to right. If the session-state lookup throws, the
        // tracker and currency repository are never requested.
        return providePresenter(this.module, this.sessionStateProvider.get(), this.trackerProvider.get(), this.currencyRepositoryProvider.get());
    }

    /**
     * Only stores the providers. Nothing is fetched until `get` is called.
     */
    public static NotificationDeepLinkProcessModule_ProvidePresenterFactory create(NotificationDeepLinkProcessModule module, Provider<SessionState> sessionStateProvider, Provider<Tracker> trackerProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
        return new NotificationDeepLinkProcessModule_ProvidePresenterFactory(module, sessionStateProvider, trackerProvider, currencyRepositoryProvider);
    }

    public static PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel> providePresenter(NotificationDeepLinkProcessModule instance, SessionState sessionState, Tracker tracker, CurrencyRepository currencyRepository) {
        // The module receives the three values in this order, so its method signature must match.
        PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel> providePresenter = instance.providePresenter(sessionState, tracker, currencyRepository);
        // A null from the module becomes a `NullPointerException` with this message, instead of a
        // null presenter being injected into the view.
        Preconditions.checkNotNull(providePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return providePresenter;
    }
}
