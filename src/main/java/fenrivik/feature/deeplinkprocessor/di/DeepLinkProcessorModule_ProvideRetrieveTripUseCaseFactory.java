/*
 * Supplies the use case that retrieves a trip. get() collects an ApiClient, a TripModelMapper and
 * an ErrorModelMapper from their providers and gives them, together with the stored module, to the
 * static provideRetrieveTripUseCase. That method defers to the module and refuses null.
 * CheckoutDeepLinkHandler_Factory asks for a provider of exactly this use-case type, alongside the
 * cart one.
 */
package fenrivik.feature.deeplinkprocessor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TripModelMapper;

import javax.inject.Provider;

public final class DeepLinkProcessorModule_ProvideRetrieveTripUseCaseFactory implements Factory<UseCase<RetrieveTripInput, RetrieveTripOutput>> {
  public final DeepLinkProcessorModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<TripModelMapper> tripMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public DeepLinkProcessorModule_ProvideRetrieveTripUseCaseFactory(DeepLinkProcessorModule module,
      Provider<ApiClient> apiProvider, Provider<TripModelMapper> tripMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<RetrieveTripInput, RetrieveTripOutput> get() {
    // Nothing is cached here: each get() resolves all three providers again and asks the module
    // for a new use case.
    return provideRetrieveTripUseCase(module, apiProvider.get(), tripMapperProvider.get(), errorMapperProvider.get());
  }

  public static DeepLinkProcessorModule_ProvideRetrieveTripUseCaseFactory create(
      DeepLinkProcessorModule module, Provider<ApiClient> apiProvider,
      Provider<TripModelMapper> tripMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new DeepLinkProcessorModule_ProvideRetrieveTripUseCaseFactory(module, apiProvider, tripMapperProvider, errorMapperProvider);
  }

  public static UseCase<RetrieveTripInput, RetrieveTripOutput> provideRetrieveTripUseCase(
      DeepLinkProcessorModule instance, ApiClient api, TripModelMapper tripMapper,
      ErrorModelMapper errorMapper) {
    // If the module's method returns null, this throws NullPointerException with the given message
    // rather than passing null into the handler.
    return Preconditions.checkNotNull(instance.provideRetrieveTripUseCase(api, tripMapper, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
