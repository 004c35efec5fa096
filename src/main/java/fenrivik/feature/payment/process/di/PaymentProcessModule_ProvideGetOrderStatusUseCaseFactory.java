/*
 * Supplies the order-status use case to dependency injection: get() resolves an ApiClient and an
 * ErrorModelMapper from their providers and hands them, with the held PaymentProcessModule, to the
 * module's provider method, rejecting a null result.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseInput;
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideGetOrderStatusUseCaseFactory implements Factory<UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>> {
  public final PaymentProcessModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public PaymentProcessModule_ProvideGetOrderStatusUseCaseFactory(PaymentProcessModule module,
      Provider<ApiClient> apiProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Nothing is cached here, so each call fetches both dependencies again and asks the module for a
   * use case anew; arguments resolve left to right, so the API client is fetched before the
   * mapper.
   */
  @Override
  public UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput> get() {
    return provideGetOrderStatusUseCase(module, apiProvider.get(), errorMapperProvider.get());
  }

  public static PaymentProcessModule_ProvideGetOrderStatusUseCaseFactory create(
      PaymentProcessModule module, Provider<ApiClient> apiProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new PaymentProcessModule_ProvideGetOrderStatusUseCaseFactory(module, apiProvider, errorMapperProvider);
  }

  public static UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput> provideGetOrderStatusUseCase(
      PaymentProcessModule instance, ApiClient api, ErrorModelMapper errorMapper) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers of get() never see null.
    return Preconditions.checkNotNull(instance.provideGetOrderStatusUseCase(api, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
