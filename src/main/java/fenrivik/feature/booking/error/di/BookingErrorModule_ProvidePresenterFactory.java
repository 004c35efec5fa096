/*
 * Produces the booking error presenter by fetching a SessionState and the update-order-payment use
 * case from their providers and passing both to the module's providePresenter. Arguments go in the
 * module method's order: session state first, then the use case. create builds an instance, and
 * the static providePresenter does the module call plus a null check that throws
 * NullPointerException.
 */
package fenrivik.feature.booking.error.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.error.presentation.BookingErrorUiEvent;
import fenrivik.feature.booking.error.presentation.BookingErrorUiModel;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

import kotlin.Unit;

public final class BookingErrorModule_ProvidePresenterFactory implements Factory<Presenter<BookingErrorUiEvent, BookingErrorUiModel>> {
  public final BookingErrorModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider;

  public BookingErrorModule_ProvidePresenterFactory(BookingErrorModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.updateOrderPaymentUseCaseProvider = updateOrderPaymentUseCaseProvider;
  }

  @Override
  public Presenter<BookingErrorUiEvent, BookingErrorUiModel> get() {
    // Both providers are called each time get() runs, session state first; how often that happens
    // depends on the wrapper the component puts around this factory.
    return providePresenter(module, sessionStateProvider.get(), updateOrderPaymentUseCaseProvider.get());
  }

  public static BookingErrorModule_ProvidePresenterFactory create(BookingErrorModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider) {
    return new BookingErrorModule_ProvidePresenterFactory(module, sessionStateProvider, updateOrderPaymentUseCaseProvider);
  }

  public static Presenter<BookingErrorUiEvent, BookingErrorUiModel> providePresenter(
      BookingErrorModule instance, SessionState sessionState,
      UseCase<UpdateOrderPaymentUseCaseInput, Unit> updateOrderPaymentUseCase) {
    // The module must return a non-null presenter; otherwise this throws NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, updateOrderPaymentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
