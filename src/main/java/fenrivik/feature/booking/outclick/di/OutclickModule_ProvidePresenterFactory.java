/*
 * Builds the outclick screen's Presenter by resolving a tracker, the session state and the
 * create-order and update-order-payment use cases, then passing them to
 * OutclickModule.providePresenter. The constructor, or create, stores the module and the four
 * providers and does no other work. Each get() call resolves all four providers in field order and
 * then calls the static providePresenter, which throws if the module returns null. No result is
 * cached here, so every get() call invokes the module method again.
 */
package fenrivik.feature.booking.outclick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.outclick.presentation.OutclickTracker;
import fenrivik.feature.booking.outclick.presentation.OutclickUiEvent;
import fenrivik.feature.booking.outclick.presentation.OutclickUiModel;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Implements Dagger's Factory, so a component can hold it as a Provider and call get() whenever a
 * presenter is needed.
 */
public final class OutclickModule_ProvidePresenterFactory implements Factory<Presenter<OutclickUiEvent, OutclickUiModel>> {
  /**
   * Module instance whose providePresenter method holds the actual construction logic. It is
   * passed in rather than created here, so any configuration it carries is preserved.
   */
  public final OutclickModule module;

  public final Provider<OutclickTracker> trackerProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider;

  public final Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider;

  public OutclickModule_ProvidePresenterFactory(OutclickModule module,
      Provider<OutclickTracker> trackerProvider, Provider<SessionState> sessionStateProvider,
      Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider,
      Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.updateOrderPaymentUseCaseProvider = updateOrderPaymentUseCaseProvider;
  }

  @Override
  public Presenter<OutclickUiEvent, OutclickUiModel> get() {
    // Every provider is resolved before the module method runs. An exception from any provider
    // escapes from here, and the module is never called in that case.
    return providePresenter(module, trackerProvider.get(), sessionStateProvider.get(), createOrderUseCaseProvider.get(), updateOrderPaymentUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Callers can use it to wire the factory without writing new.
   */
  public static OutclickModule_ProvidePresenterFactory create(OutclickModule module,
      Provider<OutclickTracker> trackerProvider, Provider<SessionState> sessionStateProvider,
      Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> createOrderUseCaseProvider,
      Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> updateOrderPaymentUseCaseProvider) {
    return new OutclickModule_ProvidePresenterFactory(module, trackerProvider, sessionStateProvider, createOrderUseCaseProvider, updateOrderPaymentUseCaseProvider);
  }

  /**
   * Does the same build as get(), but takes ready-made dependencies instead of providers. Callers
   * that already hold the instances can use it without creating a factory.
   */
  public static Presenter<OutclickUiEvent, OutclickUiModel> providePresenter(OutclickModule instance,
      OutclickTracker tracker, SessionState sessionState,
      UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> createOrderUseCase,
      UseCase<UpdateOrderPaymentUseCaseInput, Unit> updateOrderPaymentUseCase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(tracker, sessionState, createOrderUseCase, updateOrderPaymentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
