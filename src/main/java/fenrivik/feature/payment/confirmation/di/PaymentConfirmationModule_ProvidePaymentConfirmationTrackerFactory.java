/*
 * Wraps the app-wide tracker into a payment confirmation tracker by passing it to the module.
 * `get` resolves the tracker provider and calls the static `providePaymentConfirmationTracker`,
 * which rejects a null result. The factory itself keeps nothing between calls, so each `get` asks
 * the module again. The component wraps it in `DoubleCheck` so that only one instance exists per
 * component.
 */
package fenrivik.feature.payment.confirmation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationTracker;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentConfirmationModule_ProvidePaymentConfirmationTrackerFactory implements Factory<PaymentConfirmationTracker> {
    public final PaymentConfirmationModule module;
    public final Provider<Tracker> trackerProvider;

    public PaymentConfirmationModule_ProvidePaymentConfirmationTrackerFactory(PaymentConfirmationModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PaymentConfirmationTracker get() {
        // The tracker is fetched from its provider at call time, not when the factory is created.
        return providePaymentConfirmationTracker(this.module, this.trackerProvider.get());
    }

    /**
     * Only stores the module and provider, so construction never touches the parent component.
     */
    public static PaymentConfirmationModule_ProvidePaymentConfirmationTrackerFactory create(PaymentConfirmationModule module, Provider<Tracker> trackerProvider) {
        return new PaymentConfirmationModule_ProvidePaymentConfirmationTrackerFactory(module, trackerProvider);
    }

    public static PaymentConfirmationTracker providePaymentConfirmationTracker(PaymentConfirmationModule instance, Tracker tracker) {
        PaymentConfirmationTracker providePaymentConfirmationTracker = instance.providePaymentConfirmationTracker(tracker);
        // Throws `NullPointerException` with this message if the module returns null, so
        // dependents never receive a null tracker.
        Preconditions.checkNotNull(providePaymentConfirmationTracker, "Cannot return null from a non-@Nullable @Provides method");
        return providePaymentConfirmationTracker;
    }
}
