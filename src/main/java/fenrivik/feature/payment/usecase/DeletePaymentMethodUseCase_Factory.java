/*
 * Builds DeletePaymentMethodUseCase instances for Dagger by pulling an ApiClient from the held
 * provider and passing it to the constructor.
 */
package fenrivik.feature.payment.usecase;

import dagger.internal.Factory;

import fenrivik.api.ApiClient;

import javax.inject.Provider;

public final class DeletePaymentMethodUseCase_Factory
    implements Factory<DeletePaymentMethodUseCase> {
  public final Provider<ApiClient> apiProvider;

  public DeletePaymentMethodUseCase_Factory(Provider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeletePaymentMethodUseCase get() {
    // Each call resolves the provider again and constructs a new use case, because nothing here
    // caches it.
    return newInstance(apiProvider.get());
  }

  public static DeletePaymentMethodUseCase_Factory create(Provider<ApiClient> apiProvider) {
    return new DeletePaymentMethodUseCase_Factory(apiProvider);
  }

  public static DeletePaymentMethodUseCase newInstance(ApiClient api) {
    return new DeletePaymentMethodUseCase(api);
  }
}
