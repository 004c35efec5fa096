/*
 * Produces the cart-link use case from the module plus seven dependencies: the API client, trip
 * and error model mappers, remote config, API config, locale helper and the CurrencyModel. get()
 * resolves each provider once, in the order the fields are declared, and hands all seven values to
 * the static provideGetCartLinkUseCase, which calls the module and throws if it returns null. Its
 * output type fits the presenter factory's useCaseCreateTripProvider, and its
 * currencyModelProvider input fits the CurrencyModel factory.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseInput;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseOutput;
import fenrivik.model.CurrencyModel;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideGetCartLinkUseCaseFactory implements Factory<UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<TripModelMapper> tripMapperProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<ApiConfig> apiConfigProvider;

  public final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Resolved on every get(); when this is backed by the currency factory, each built use case also
   * costs one SessionState lookup and one CurrencyRepository lookup.
   */
  public final Provider<CurrencyModel> currencyModelProvider;

  public SearchResultsModule_ProvideGetCartLinkUseCaseFactory(SearchResultsModule module, Provider<ApiClient> apiProvider, Provider<TripModelMapper> tripMapperProvider, Provider<ErrorModelMapper> errorMapperProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<ApiConfig> apiConfigProvider, Provider<LocaleHelper> localeHelperProvider, Provider<CurrencyModel> currencyModelProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.currencyModelProvider = currencyModelProvider;
  }

  @Override
  public UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput> get() {    return provideGetCartLinkUseCase(module, apiProvider.get(), tripMapperProvider.get(), errorMapperProvider.get(), remoteConfigProvider.get(), apiConfigProvider.get(), localeHelperProvider.get(), currencyModelProvider.get());  }

  public static SearchResultsModule_ProvideGetCartLinkUseCaseFactory create(SearchResultsModule module, Provider<ApiClient> apiProvider, Provider<TripModelMapper> tripMapperProvider, Provider<ErrorModelMapper> errorMapperProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<ApiConfig> apiConfigProvider, Provider<LocaleHelper> localeHelperProvider, Provider<CurrencyModel> currencyModelProvider) {    return new SearchResultsModule_ProvideGetCartLinkUseCaseFactory(module, apiProvider, tripMapperProvider, errorMapperProvider, remoteConfigProvider, apiConfigProvider, localeHelperProvider, currencyModelProvider);  }

  /**
   * Lets callers with ready values build the use case without providers; the values reach the
   * module in the same order as these parameters.
   */
  public static UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput> provideGetCartLinkUseCase(SearchResultsModule instance, ApiClient api, TripModelMapper tripModelMapper, ErrorModelMapper errorModelMapper, RemoteConfig remoteConfig, ApiConfig apiConfig, LocaleHelper localeHelper, CurrencyModel currency) {
    return Preconditions.checkNotNull(
        instance.provideGetCartLinkUseCase(api, tripModelMapper, errorModelMapper, remoteConfig, apiConfig, localeHelper, currency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
