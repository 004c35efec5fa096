/*
 * Bridges OutclickModule.provideCreateOrderUseCase to Dagger's Factory interface. get() resolves
 * the API client, tracker, error mapper and session state from their providers at call time, then
 * the static provideCreateOrderUseCase asks the module to build the use case and rejects a null
 * result. DaggerOutclickComponent wraps this factory in DoubleCheck, so within that component the
 * result is reused after the first successful call.
 */
package fenrivik.feature.booking.outclick.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class OutclickModule_ProvideCreateOrderUseCaseFactory implements Factory<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> {
  public final OutclickModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public OutclickModule_ProvideCreateOrderUseCaseFactory(OutclickModule module,
      Provider<ApiClient> apiProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> get() {
    // Provider order matches the module method's parameters: api, tracker, errorMapper,
    // sessionState; each provider is read on every call, with no caching here.
    return provideCreateOrderUseCase(module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get(), sessionStateProvider.get());
  }

  public static OutclickModule_ProvideCreateOrderUseCaseFactory create(OutclickModule module,
      Provider<ApiClient> apiProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<SessionState> sessionStateProvider) {
    return new OutclickModule_ProvideCreateOrderUseCaseFactory(module, apiProvider, trackerProvider, errorMapperProvider, sessionStateProvider);
  }

  public static UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput> provideCreateOrderUseCase(
      OutclickModule instance, ApiClient api, Tracker tracker,
      ErrorModelMapper errorMapper, SessionState sessionState) {
    // checkNotNull turns a null use case into a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideCreateOrderUseCase(api, tracker, errorMapper, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
