/*
 * Assembles the payment confirmation screen and exposes two objects: a presenter and a rate-us
 * helper. The builder requires an application component and defaults the module. `initialize`
 * adapts five parent accessors (ticket repository, session state, remote config, tracker,
 * application context) into providers. From these it builds four cached objects: a payment
 * confirmation tracker, the presenter, rate-us preferences and the rate-us helper. Each cached
 * object is built on its first request and reused afterwards. The remote-config provider is shared
 * by the presenter and the helper, but it has no cache of its own, so each of them asks the parent
 * separately.
 */
package fenrivik.feature.payment.confirmation.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationTracker;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiEvent;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.tracking.Tracker;
import fenrivik.widget.rateus.RateUsHelper;
import fenrivik.widget.rateus.RateUsPreferences;

import javax.inject.Provider;

public final class DaggerPaymentConfirmationComponent implements PaymentConfirmationComponent {
    /**
     * Uncached adapter: every `get` calls the parent's `applicationContext`.
     */
    public Provider<Context> applicationContextProvider;
    /**
     * Cached: the screen's tracker is built once from the app-wide tracker and then reused.
     */
    public Provider<PaymentConfirmationTracker> providePaymentConfirmationTrackerProvider;
    public Provider<Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel>> providePresenterProvider;
    /**
     * Cached: the helper is built once from remote config and the cached rate-us preferences.
     */
    public Provider<RateUsHelper> provideRateUsHelperProvider;
    public Provider<RateUsPreferences> provideRateUsPreferencesProvider;
    /**
     * Uncached and shared, so the presenter and the rate-us helper each trigger their own
     * `remoteConfig` call on the parent.
     */
    public Provider<RemoteConfig> remoteConfigProvider;
    public Provider<SessionState> sessionStateProvider;
    public Provider<TicketRepository> ticketRepositoryProvider;
    public Provider<Tracker> trackerProvider;

    private DaggerPaymentConfirmationComponent(PaymentConfirmationModule paymentConfirmationModule, ApplicationComponent applicationComponent) {
        initialize(paymentConfirmationModule, applicationComponent);
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;
        public PaymentConfirmationModule paymentConfirmationModule;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected immediately with a `NullPointerException`.
            this.applicationComponent = (ApplicationComponent) Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public PaymentConfirmationComponent build() {
            // A missing module is replaced with a default instance, since it takes no arguments.
            if (this.paymentConfirmationModule == null) {
                this.paymentConfirmationModule = new PaymentConfirmationModule();
            }
            // Throws `IllegalStateException` if `applicationComponent` was never set, before any
            // provider is created.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerPaymentConfirmationComponent(this.paymentConfirmationModule, this.applicationComponent);
        }
    }

    /**
     * Turns the parent's `applicationContext` accessor into a `Provider`. It stores only the
     * parent and resolves the context on each `get`.
     */
    public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            Context applicationContext = this.applicationComponent.applicationContext();
            // A null context fails here with this message instead of reaching the rate-us
            // preferences. The four adapters below apply the same check to their own accessor.
            Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable component method");
            return applicationContext;
        }
    }

    public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public RemoteConfig get() {
            RemoteConfig remoteConfig = this.applicationComponent.remoteConfig();
            Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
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

    public static class fenrivik_common_di_ApplicationComponent_ticketRepository implements Provider<TicketRepository> {
        public final ApplicationComponent applicationComponent;

        public fenrivik_common_di_ApplicationComponent_ticketRepository(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public TicketRepository get() {
            TicketRepository ticketRepository = this.applicationComponent.ticketRepository();
            Preconditions.checkNotNull(ticketRepository, "Cannot return null from a non-@Nullable component method");
            return ticketRepository;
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

    /**
     * Order matters because each `create` captures the current field values. Every provider must
     * be assigned before the line that passes it on. For example, the context adapter must be
     * assigned before the preferences factory, and the preferences before the helper. Reordering
     * would store a null provider, which would only fail with a `NullPointerException` when
     * `presenter()` or `rateUsHelper()` is first called.
     */
    public final void initialize(PaymentConfirmationModule paymentConfirmationModule, ApplicationComponent applicationComponent) {
        this.ticketRepositoryProvider = new fenrivik_common_di_ApplicationComponent_ticketRepository(applicationComponent);
        this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponent);
        this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponent);
        this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponent);
        // The screen tracker is cached independently of the presenter, so it stays a single
        // instance for this component.
        this.providePaymentConfirmationTrackerProvider = DoubleCheck.provider(PaymentConfirmationModule_ProvidePaymentConfirmationTrackerFactory.create(paymentConfirmationModule, this.trackerProvider));
        // The arguments are ticket repository, session state, remote config, then the cached
        // screen tracker. This order must match the factory's `create` signature.
        this.providePresenterProvider = DoubleCheck.provider(PaymentConfirmationModule_ProvidePresenterFactory.create(paymentConfirmationModule, this.ticketRepositoryProvider, this.sessionStateProvider, this.remoteConfigProvider, this.providePaymentConfirmationTrackerProvider));
        this.applicationContextProvider = new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponent);
        // The preferences are built from the application context and cached, so every rate-us
        // helper built here shares one preferences object.
        this.provideRateUsPreferencesProvider = DoubleCheck.provider(PaymentConfirmationModule_ProvideRateUsPreferencesFactory.create(paymentConfirmationModule, this.applicationContextProvider));
        // Depends on the cached preferences created just above, which is why that line comes
        // first.
        this.provideRateUsHelperProvider = DoubleCheck.provider(PaymentConfirmationModule_ProvideRateUsHelperFactory.create(paymentConfirmationModule, this.remoteConfigProvider, this.provideRateUsPreferencesProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> presenter() {
        return this.providePresenterProvider.get();
    }

    @Override
    public RateUsHelper rateUsHelper() {
        return this.provideRateUsHelperProvider.get();
    }
}
