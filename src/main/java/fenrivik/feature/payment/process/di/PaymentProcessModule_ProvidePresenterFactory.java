/*
 * Supplies the payment-process Presenter, typed over PaymentProcessUiEvent and
 * PaymentProcessUiModel, as a Dagger Factory. The constructor and create only store the module and
 * eight providers, and nothing is resolved until get() runs. Each get() call asks every provider
 * for its value in the order the parameters are listed. It hands those values to the static
 * providePresenter, which forwards them to the module's own providePresenter method and rejects a
 * null result. The static method can also be called directly with values already in hand, which
 * skips the providers entirely.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.process.presentation.PaymentProcessUiEvent;
import fenrivik.feature.payment.process.presentation.PaymentProcessUiModel;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseInput;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput;
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets an instance stand
 * wherever a Provider of this presenter type is expected.
 */
public final class PaymentProcessModule_ProvidePresenterFactory implements Factory<Presenter<PaymentProcessUiEvent, PaymentProcessUiModel>> {
  /**
   * The module whose providePresenter builds the presenter; it is only dereferenced inside get(),
   * so a null module surfaces as a NullPointerException there rather than at construction.
   */
  public final PaymentProcessModule module;

  /**
   * Each use-case provider is typed by its own input/output pair, so binding the wrong use case to
   * a slot fails to compile instead of failing at runtime.
   */
  public final Provider<UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>> payWithSessionCreditCardUseCaseProvider;

  public final Provider<UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>> payWithStoredCreditCardUseCaseProvider;

  public final Provider<UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>> payWithGooglePayUseCaseProvider;

  public final Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider;

  public final Provider<UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>> getOrderStatusUseCaseProvider;

  /**
   * Its type matches what PaymentProcessModule_ProvideUpdatePaidOrderUseCaseFactory in this
   * package produces, so that factory can be passed here directly.
   */
  public final Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProvider;

  /**
   * Session state and tracker reach the presenter alongside the use cases; the update-paid-order
   * factory takes providers of these same two types.
   */
  public final Provider<SessionState> sessionStateProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers without calling them, so building this object triggers no dependency
   * construction; a null provider only fails once get() dereferences it.
   */
  public PaymentProcessModule_ProvidePresenterFactory(PaymentProcessModule module,
      Provider<UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>> payWithSessionCreditCardUseCaseProvider,
      Provider<UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>> payWithStoredCreditCardUseCaseProvider,
      Provider<UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>> payWithGooglePayUseCaseProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>> getOrderStatusUseCaseProvider,
      Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProvider,
      Provider<SessionState> sessionStateProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.payWithSessionCreditCardUseCaseProvider = payWithSessionCreditCardUseCaseProvider;
    this.payWithStoredCreditCardUseCaseProvider = payWithStoredCreditCardUseCaseProvider;
    this.payWithGooglePayUseCaseProvider = payWithGooglePayUseCaseProvider;
    this.confirmPaymentUseCaseProvider = confirmPaymentUseCaseProvider;
    this.getOrderStatusUseCaseProvider = getOrderStatusUseCaseProvider;
    this.updatePaidOrderUseCaseProvider = updatePaidOrderUseCaseProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<PaymentProcessUiEvent, PaymentProcessUiModel> get() {
    // Java evaluates these arguments left to right, so the providers are called in declaration
    // order, session-card use case first and tracker last. If one throws, the later ones are not
    // called and no presenter is built. Every get() repeats all eight lookups, so whether
    // dependencies are shared between presenters depends on the providers passed in.
    return providePresenter(
        module,                                                                payWithSessionCreditCardUseCaseProvider.get(),                                                                payWithStoredCreditCardUseCaseProvider.get(),                                                                payWithGooglePayUseCaseProvider.get(),                                                                confirmPaymentUseCaseProvider.get(),                                                                getOrderStatusUseCaseProvider.get(),                                                                updatePaidOrderUseCaseProvider.get(),                                                                sessionStateProvider.get(),                                                                trackerProvider.get());  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static PaymentProcessModule_ProvidePresenterFactory create(PaymentProcessModule module,
      Provider<UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>> payWithSessionCreditCardUseCaseProvider,
      Provider<UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>> payWithStoredCreditCardUseCaseProvider,
      Provider<UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>> payWithGooglePayUseCaseProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>> getOrderStatusUseCaseProvider,
      Provider<UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>> updatePaidOrderUseCaseProvider,
      Provider<SessionState> sessionStateProvider, Provider<Tracker> trackerProvider) {
    return new PaymentProcessModule_ProvidePresenterFactory(module, payWithSessionCreditCardUseCaseProvider, payWithStoredCreditCardUseCaseProvider, payWithGooglePayUseCaseProvider, confirmPaymentUseCaseProvider, getOrderStatusUseCaseProvider, updatePaidOrderUseCaseProvider, sessionStateProvider, trackerProvider);
  }

  /**
   * Builds the presenter from concrete values instead of providers; get() is just this call with
   * each provider resolved first.
   */
  public static Presenter<PaymentProcessUiEvent, PaymentProcessUiModel> providePresenter(PaymentProcessModule instance,
      UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput> payWithSessionCreditCardUseCase,
      UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput> payWithStoredCreditCardUseCase,
      UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput> payWithGooglePayUseCase,
      UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> confirmPaymentUseCase,
      UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput> getOrderStatusUseCase,
      UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> updatePaidOrderUseCase,
      SessionState sessionState, Tracker tracker) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module method returns null, so a null presenter never reaches the caller; a non-null value
    // is returned unchanged.
    return Preconditions.checkNotNull(instance.providePresenter(payWithSessionCreditCardUseCase, payWithStoredCreditCardUseCase, payWithGooglePayUseCase, confirmPaymentUseCase, getOrderStatusUseCase, updatePaidOrderUseCase, sessionState, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
