/*
 * Produces the get-current-currency use case from the module, giving it a currency repository and
 * a ChangeCurrencyAccessHelper. Both come from providers read at get time. In the component, the
 * helper provider is the scoped one, so this use case and the set-current use case share one
 * helper even though this factory itself caches nothing.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseInput;
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseOutput;
import fenrivik.repository.currency.ChangeCurrencyAccessHelper;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class HomeMoreModule_ProvideGetCurrentCurrencyUseCaseFactory implements Factory<UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>> {
  public final HomeMoreModule module;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Expected to be scoped by the caller if the helper must be shared; this factory calls get on it
   * each time.
   */
  public final Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider;

  public HomeMoreModule_ProvideGetCurrentCurrencyUseCaseFactory(HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider) {
    this.module = module;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.currencyAccessHelperProvider = currencyAccessHelperProvider;
  }

  @Override
  public UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput> get() {
    // Reads the repository first, then the helper, so a failure in the repository provider means
    // the helper is never requested on that call.
    return provideGetCurrentCurrencyUseCase(module, currencyRepositoryProvider.get(), currencyAccessHelperProvider.get());
  }

  public static HomeMoreModule_ProvideGetCurrentCurrencyUseCaseFactory create(HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider) {
    return new HomeMoreModule_ProvideGetCurrentCurrencyUseCaseFactory(module, currencyRepositoryProvider, currencyAccessHelperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. It throws a NullPointerException
   * if the module returns null.
   */
  public static UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput> provideGetCurrentCurrencyUseCase(HomeMoreModule instance,
      CurrencyRepository currencyRepository, ChangeCurrencyAccessHelper currencyAccessHelper) {
    return Preconditions.checkNotNull(instance.provideGetCurrentCurrencyUseCase(currencyRepository, currencyAccessHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
