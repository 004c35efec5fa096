/*
 * Supplies the use case that retrieves a cart. get() takes an ApiClient, a CartModelMapper and an
 * ErrorModelMapper from their providers. It hands them, with the stored module, to the static
 * provideRetrieveCartUseCase, which calls the module and refuses a null result.
 * CheckoutDeepLinkHandler_Factory takes a provider of this same use-case type, so a factory like
 * this one is what fills its cart dependency.
 */
package fenrivik.feature.deeplinkprocessor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartOutput;
import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.ErrorModelMapper;

import javax.inject.Provider;

public final class DeepLinkProcessorModule_ProvideRetrieveCartUseCaseFactory implements Factory<UseCase<RetrieveCartInput, RetrieveCartOutput>> {
  public final DeepLinkProcessorModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<CartModelMapper> cartMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public DeepLinkProcessorModule_ProvideRetrieveCartUseCaseFactory(DeepLinkProcessorModule module,
      Provider<ApiClient> apiProvider, Provider<CartModelMapper> cartMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cartMapperProvider = cartMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<RetrieveCartInput, RetrieveCartOutput> get() {
    // Providers are read left to right, api first, so if one of them throws, the later providers
    // and the module method are never called.
    return provideRetrieveCartUseCase(module, apiProvider.get(), cartMapperProvider.get(), errorMapperProvider.get());
  }

  public static DeepLinkProcessorModule_ProvideRetrieveCartUseCaseFactory create(
      DeepLinkProcessorModule module, Provider<ApiClient> apiProvider,
      Provider<CartModelMapper> cartMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new DeepLinkProcessorModule_ProvideRetrieveCartUseCaseFactory(module, apiProvider, cartMapperProvider, errorMapperProvider);
  }

  public static UseCase<RetrieveCartInput, RetrieveCartOutput> provideRetrieveCartUseCase(
      DeepLinkProcessorModule instance, ApiClient api, CartModelMapper cartMapper, ErrorModelMapper errorMapper) {
    // Null from the module becomes a NullPointerException carrying this message, so a caller never
    // receives a null use case.
    return Preconditions.checkNotNull(instance.provideRetrieveCartUseCase(api, cartMapper, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
