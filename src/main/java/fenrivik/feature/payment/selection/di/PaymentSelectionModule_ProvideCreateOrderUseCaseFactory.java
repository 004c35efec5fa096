/*
 * Turns the module's create-order use case method into a Factory. The constructor, or create,
 * stores the module and four providers. Each get() resolves the four providers and passes the
 * values to the static provideCreateOrderUseCase, which calls the module and rejects a null
 * result. It caches nothing itself; the component wraps it in DoubleCheck.
 */
package fenrivik.feature.payment.selection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentSelectionModule_ProvideCreateOrderUseCaseFactory implements Factory<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> {
  public final PaymentSelectionModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public PaymentSelectionModule_ProvideCreateOrderUseCaseFactory(final PaymentSelectionModule module, final Provider<ApiClient> apiProvider, final Provider<Tracker> trackerProvider,
      final Provider<ErrorModelMapper> errorMapperProvider, final Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> get() {
    // The argument order (api, tracker, error mapper, session state) must match the static method.
    // Every get() resolves all four providers again, so uncached providers are queried again.
    return provideCreateOrderUseCase(module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get(), sessionStateProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by the component's initialize. It only stores the
   * references and calls none of the providers.
   */
  public static PaymentSelectionModule_ProvideCreateOrderUseCaseFactory create(final PaymentSelectionModule module, final Provider<ApiClient> apiProvider, final Provider<Tracker> trackerProvider,
      final Provider<ErrorModelMapper> errorMapperProvider, final Provider<SessionState> sessionStateProvider) {
    return new PaymentSelectionModule_ProvideCreateOrderUseCaseFactory(module, apiProvider, trackerProvider, errorMapperProvider, sessionStateProvider);
  }

  /**
   * Callable with ready objects and no factory instance. Preconditions.checkNotNull throws
   * NullPointerException with the given message if the module returns null, so callers never
   * receive null.
   */
  public static UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> provideCreateOrderUseCase(final PaymentSelectionModule instance, final ApiClient api,
      final Tracker tracker, final ErrorModelMapper errorMapper, final SessionState sessionState) {
    UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> result = instance.provideCreateOrderUseCase(api, tracker, errorMapper, sessionState);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
