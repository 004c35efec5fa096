/*
 * Creates the payment confirmation presenter from four dependencies: ticket repository, session
 * state, remote config and the screen-specific tracker. `get` resolves each provider in that order
 * and passes the values to the static `providePresenter`. That method calls the module and rejects
 * a null result. There is no caching in this factory; the component's `DoubleCheck` wrapper
 * ensures a single presenter per component. The constructor, `create` and `providePresenter` all
 * take their dependencies in the same order, and callers must keep to it.
 */
package fenrivik.feature.payment.confirmation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationTracker;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiEvent;
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiModel;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

public final class PaymentConfirmationModule_ProvidePresenterFactory implements Factory<Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel>> {
    public final PaymentConfirmationModule module;
    /**
     * Despite its name, this holds the payment confirmation tracker provider, not the app-wide
     * `Tracker`. The presenter receives the screen-specific tracker from it.
     */
    public final Provider<PaymentConfirmationTracker> trackerProvider;
    public final Provider<RemoteConfig> remoteConfigProvider;
    public final Provider<SessionState> sessionStateProvider;
    public final Provider<TicketRepository> ticketRepositoryProvider;

    /**
     * Parameter order (ticket repository, session state, remote config, tracker) differs from the
     * field declaration order. Only the parameter order matters to callers.
     */
    public PaymentConfirmationModule_ProvidePresenterFactory(PaymentConfirmationModule module, Provider<TicketRepository> ticketRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<PaymentConfirmationTracker> trackerProvider) {
        this.module = module;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> get() {
        // Java evaluates the arguments left to right. A failure in the ticket repository lookup
        // therefore stops the call before session state, remote config or the tracker are
        // resolved. On the first call, the tracker provider builds the cached screen tracker.
        return providePresenter(this.module, this.ticketRepositoryProvider.get(), this.sessionStateProvider.get(), this.remoteConfigProvider.get(), this.trackerProvider.get());
    }

    public static PaymentConfirmationModule_ProvidePresenterFactory create(PaymentConfirmationModule module, Provider<TicketRepository> ticketRepositoryProvider, Provider<SessionState> sessionStateProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<PaymentConfirmationTracker> trackerProvider) {
        // Stores the four providers without resolving any of them.
        return new PaymentConfirmationModule_ProvidePresenterFactory(module, ticketRepositoryProvider, sessionStateProvider, remoteConfigProvider, trackerProvider);
    }

    public static Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> providePresenter(PaymentConfirmationModule instance, TicketRepository ticketRepository, SessionState sessionState, RemoteConfig remoteConfig, PaymentConfirmationTracker paymentConfirmationTracker) {
        // The module receives the values in exactly this order, so its `providePresenter`
        // signature must list them the same way.
        Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> providePresenter = instance.providePresenter(ticketRepository, sessionState, remoteConfig, paymentConfirmationTracker);
        // A null presenter from the module fails here with this message instead of being handed to
        // the screen.
        Preconditions.checkNotNull(providePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return providePresenter;
    }
}
