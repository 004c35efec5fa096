/*
 * Supplies the update-order-payment use case, which takes UpdateOrderPaymentUseCaseInput and
 * returns kotlin Unit. On each get() it resolves the session state provider and passes the result
 * to OutclickModule.provideUpdateOrderPaymentUseCase. A null result from the module is rejected
 * with a NullPointerException. Its output type matches the updateOrderPaymentUseCaseProvider
 * parameter of the presenter factory, so an instance of this class can be passed there.
 */
package fenrivik.feature.booking.outclick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

import kotlin.Unit;

public final class OutclickModule_ProvideUpdateOrderPaymentUseCaseFactory implements Factory<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> {
  public final OutclickModule module;

  public final Provider<SessionState> sessionStateProvider;

  public OutclickModule_ProvideUpdateOrderPaymentUseCaseFactory(OutclickModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<UpdateOrderPaymentUseCaseInput, Unit> get() {
    // The session state is fetched on every call, so each use case built here gets whatever that
    // provider returns at that moment.
    return provideUpdateOrderPaymentUseCase(module, sessionStateProvider.get());
  }

  public static OutclickModule_ProvideUpdateOrderPaymentUseCaseFactory create(OutclickModule module,
      Provider<SessionState> sessionStateProvider) {
    return new OutclickModule_ProvideUpdateOrderPaymentUseCaseFactory(module, sessionStateProvider);
  }

  public static UseCase<UpdateOrderPaymentUseCaseInput, Unit> provideUpdateOrderPaymentUseCase(
      OutclickModule instance, SessionState sessionState) {
    // Throws instead of returning null when the module returns null.
    return Preconditions.checkNotNull(instance.provideUpdateOrderPaymentUseCase(sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
