/*
 * Supplies the fare-info use case for booking overview by passing the API client, the fare and
 * error model mappers and the currency repository to
 * BookingOverviewModule.provideGetFareInfoUseCase. Unlike the cart and trips factories beside it,
 * it takes a CurrencyRepository provider instead of session state. The constructor and create
 * store the module and providers. Each get() resolves all four providers in field order and builds
 * a new use case through the static method, which throws if the module returns null. Its type
 * matches the getFareInfoUseCaseProvider parameter of the overview presenter factory.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseInput;
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.FareModelMapper;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class BookingOverviewModule_ProvideGetFareInfoUseCaseFactory implements Factory<UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>> {
  public final BookingOverviewModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<FareModelMapper> fareModelMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  /**
   * The only dependency here that the sibling use-case factories do not take.
   */
  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public BookingOverviewModule_ProvideGetFareInfoUseCaseFactory(BookingOverviewModule module,
      Provider<ApiClient> apiProvider, Provider<FareModelMapper> fareModelMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.fareModelMapperProvider = fareModelMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput> get() {
    // The currency repository is resolved last, after both mappers, matching the module method's
    // parameter order.
    return provideGetFareInfoUseCase(module, apiProvider.get(), fareModelMapperProvider.get(), errorMapperProvider.get(), currencyRepositoryProvider.get());
  }

  public static BookingOverviewModule_ProvideGetFareInfoUseCaseFactory create(
      BookingOverviewModule module, Provider<ApiClient> apiProvider,
      Provider<FareModelMapper> fareModelMapperProvider,
      Provider<ErrorModelMapper> errorMapperProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    // Same as the constructor. Callers can use it to wire the factory without writing new.
    return new BookingOverviewModule_ProvideGetFareInfoUseCaseFactory(module, apiProvider, fareModelMapperProvider, errorMapperProvider, currencyRepositoryProvider);
  }

  public static UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput> provideGetFareInfoUseCase(
      BookingOverviewModule instance, ApiClient api, FareModelMapper fareModelMapper,
      ErrorModelMapper errorMapper, CurrencyRepository currencyRepository) {
    // Rejects a null use case from the module with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGetFareInfoUseCase(api, fareModelMapper, errorMapper, currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
