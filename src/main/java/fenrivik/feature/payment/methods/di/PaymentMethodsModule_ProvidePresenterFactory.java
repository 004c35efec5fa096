/*
 * Turns PaymentMethodsModule.providePresenter into a Factory: get() pulls a retrieve use case and
 * a delete use case from their providers and passes them, with the stored module, to the static
 * providePresenter. The static method can also be called directly with ready instances, and it
 * throws NullPointerException if the module returns null. No caching happens here; each get() asks
 * both providers again and calls the module again, so wiring that wants a single presenter wraps
 * this factory in DoubleCheck.
 */
package fenrivik.feature.payment.methods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiEvent;
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiModel;
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase;

import javax.inject.Provider;

public final class PaymentMethodsModule_ProvidePresenterFactory implements Factory<Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel>> {
  public final PaymentMethodsModule module;

  public final Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider;

  public final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  public PaymentMethodsModule_ProvidePresenterFactory(PaymentMethodsModule module,
      Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider) {
    this.module = module;
    this.retrievePaymentMethodsUseCaseProvider = retrievePaymentMethodsUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
  }

  @Override
  public Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel> get() {
    // Arguments are evaluated left to right, so if either provider throws, the module is never
    // called.
    return providePresenter(module, retrievePaymentMethodsUseCaseProvider.get(), deletePaymentMethodUseCaseProvider.get());
  }

  public static PaymentMethodsModule_ProvidePresenterFactory create(PaymentMethodsModule module,
      Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider) {
    return new PaymentMethodsModule_ProvidePresenterFactory(module, retrievePaymentMethodsUseCaseProvider, deletePaymentMethodUseCaseProvider);
  }

  public static Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel> providePresenter(PaymentMethodsModule instance,
      RetrievePaymentMethodsUseCase retrievePaymentMethodsUseCase, DeletePaymentMethodUseCase deletePaymentMethodUseCase) {
    // The message names the @Provides contract, so a null points at
    // PaymentMethodsModule.providePresenter rather than at this factory.
    return Preconditions.checkNotNull(instance.providePresenter(retrievePaymentMethodsUseCase, deletePaymentMethodUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
