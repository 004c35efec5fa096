/*
 * Assembles the objects for the notification deep-link process screen. The builder insists on an
 * application component and creates a default module if none was set. `initialize` then wraps
 * three of the parent's accessors (session state, tracker and currency repository) as providers
 * and feeds them into a presenter factory cached by `DoubleCheck`. `inject` writes that cached
 * presenter into a view. Because of the cache, every view injected through one component instance
 * receives the same presenter, and the three dependencies are fetched from the parent only when
 * that presenter is first built.
 */
package fenrivik.feature.notification.zenvoto.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiEvent;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiModel;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessView;
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessView_MembersInjector;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerNotificationDeepLinkProcessComponent implements NotificationDeepLinkProcessComponent {
    public Provider<CurrencyRepository> currencyRepositoryProvider;
    /**
     * Memoized: the first `get` builds the presenter through the module, and later calls return
     * that same object.
     */
    public Provider<PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel>> providePresenterProvider;
    public Provider<SessionState> sessionStateProvider;
    public Provider<Tracker> trackerProvider;

    private DaggerNotificationDeepLinkProcessComponent(NotificationDeepLinkProcessModule notificationDeepLinkProcessModule, ApplicationComponent applicationComponent) {
        initialize(notificationDeepLinkProcessModule, applicationComponent);
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;
        public NotificationDeepLinkProcessModule notificationDeepLinkProcessModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null here with a `NullPointerException` rather than letting the mistake
            // surface later in `build`.
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public NotificationDeepLinkProcessComponent build() {
            // The module needs no input, so a module that was never set is replaced by a fresh
            // default instance.
            if (this.notificationDeepLinkProcessModule == null) {
                this.notificationDeepLinkProcessModule = new NotificationDeepLinkProcessModule();
            }
            // Throws `IllegalStateException` if `applicationComponent` was never called, so this
            // component cannot exist without its parent.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerNotificationDeepLinkProcessComponent(this.notificationDeepLinkProcessModule, this.applicationComponent);
        }
    }

    /**
     * Adapts the parent's `currencyRepository` accessor to a `Provider`. It keeps no cache, so
     * every `get` asks the application component again.
     */
    public static class fenrivik_common_di_ApplicationComponent_currencyRepository implements Provider<CurrencyRepository> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CurrencyRepository get() {
            CurrencyRepository currencyRepository = this.applicationComponent.currencyRepository();
            // A null from the parent fails here with this message instead of reaching the
            // presenter. The session-state and tracker adapters below repeat the same check.
            Preconditions.checkNotNull(currencyRepository, "Cannot return null from a non-@Nullable component method");
            return currencyRepository;
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SessionState get() {
            SessionState sessionState = this.applicationComponent.sessionState();
            Preconditions.checkNotNull(sessionState, "Cannot return null from a non-@Nullable component method");
            return sessionState;
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Tracker get() {
            Tracker tracker = this.applicationComponent.tracker();
            Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public final void initialize(NotificationDeepLinkProcessModule notificationDeepLinkProcessModule, ApplicationComponent applicationComponent) {
        this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponent);
        this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponent);
        this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponent);
        // The argument order (session state, tracker, currency repository) must match the
        // factory's `create` signature.
        this.providePresenterProvider = DoubleCheck.provider(NotificationDeepLinkProcessModule_ProvidePresenterFactory.create(notificationDeepLinkProcessModule, this.sessionStateProvider, this.trackerProvider, this.currencyRepositoryProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NotificationDeepLinkProcessView view) {
        injectNotificationDeepLinkProcessView(view);
    }

    public final NotificationDeepLinkProcessView injectNotificationDeepLinkProcessView(NotificationDeepLinkProcessView instance) {
        // This is the first `get` that builds the presenter and pulls the three dependencies from
        // the parent. Later injections only read the cache.
        NotificationDeepLinkProcessView_MembersInjector.injectPresenter(instance, this.providePresenterProvider.get());
        return instance;
    }
}
