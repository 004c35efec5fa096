package fenrivik.feature.payment.selection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds the create order use case from the module. Each get() resolves the api and tracker
 * providers and calls the module again. The single instance comes only from the DoubleCheck
 * wrapper that the component puts around this factory.
 */
public final class PaymentSelectionModule_ProvideCreateOrderUseCaseFactory implements Factory<UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>>> {
  public final PaymentSelectionModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public PaymentSelectionModule_ProvideCreateOrderUseCaseFactory(final PaymentSelectionModule module, final Provider<ApiClient> apiProvider, final Provider<Tracker> trackerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>> get() {
    return provideCreateOrderUseCase(module, apiProvider.get(), trackerProvider.get());
  }

  public static PaymentSelectionModule_ProvideCreateOrderUseCaseFactory create(final PaymentSelectionModule module, final Provider<ApiClient> apiProvider, final Provider<Tracker> trackerProvider) {
    return new PaymentSelectionModule_ProvideCreateOrderUseCaseFactory(module, apiProvider, trackerProvider);
  }

  /**
   * A null from the module method throws NullPointerException here, so callers never receive null.
   */
  public static UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>> provideCreateOrderUseCase(final PaymentSelectionModule instance, final ApiClient api,
      final Tracker tracker) {
    UseCase<CreateOrderUseCaseInput, UseCaseResult<CreateOrderUseCaseOutput>> result = instance.provideCreateOrderUseCase(api, tracker);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
