/*
 * Creates the use case that updates an order's payment by handing the current SessionState to the
 * module's provideUpdateOrderPaymentUseCase. get() fetches that SessionState from its provider on
 * each call. It has the same shape as the presenter factories: create builds an instance, and the
 * static method makes the module call and checks the result for null.
 */
package fenrivik.feature.booking.error.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

import kotlin.Unit;

public final class BookingErrorModule_ProvideUpdateOrderPaymentUseCaseFactory implements Factory<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> {
  public final BookingErrorModule module;

  public final Provider<SessionState> sessionStateProvider;

  public BookingErrorModule_ProvideUpdateOrderPaymentUseCaseFactory(BookingErrorModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<UpdateOrderPaymentUseCaseInput, Unit> get() {
    // Session state is read when get() runs, not when the factory is built.
    return provideUpdateOrderPaymentUseCase(module, sessionStateProvider.get());
  }

  public static BookingErrorModule_ProvideUpdateOrderPaymentUseCaseFactory create(
      BookingErrorModule module, Provider<SessionState> sessionStateProvider) {
    return new BookingErrorModule_ProvideUpdateOrderPaymentUseCaseFactory(module, sessionStateProvider);
  }

  public static UseCase<UpdateOrderPaymentUseCaseInput, Unit> provideUpdateOrderPaymentUseCase(
      BookingErrorModule instance, SessionState sessionState) {
    // A null use case from the module is rejected here with this message.
    return Preconditions.checkNotNull(instance.provideUpdateOrderPaymentUseCase(sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
