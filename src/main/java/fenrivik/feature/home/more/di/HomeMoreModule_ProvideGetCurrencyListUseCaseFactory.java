/*
 * Produces the get-currency-list use case from the module, passing it a currency repository pulled
 * from the injected provider. create only stores the module and provider. Nothing is built until
 * get runs, and each get yields a fresh module call, so sharing one instance depends on the
 * component's DoubleCheck wrapper.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseInput;
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseOutput;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class HomeMoreModule_ProvideGetCurrencyListUseCaseFactory implements Factory<UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>> {
  public final HomeMoreModule module;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public HomeMoreModule_ProvideGetCurrencyListUseCaseFactory(
      HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput> get() {
    // The repository provider is read here, not in the constructor, so a repository failure
    // surfaces on first use rather than at wiring time.
    return provideGetCurrencyListUseCase(module, currencyRepositoryProvider.get());
  }

  public static HomeMoreModule_ProvideGetCurrencyListUseCaseFactory create(
      HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new HomeMoreModule_ProvideGetCurrencyListUseCaseFactory(module, currencyRepositoryProvider);
  }

  /**
   * Static path that skips the provider lookup. It throws a NullPointerException with the message
   * if the module returns null.
   */
  public static UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput> provideGetCurrencyListUseCase(
      HomeMoreModule instance,
      CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(instance.provideGetCurrencyListUseCase(currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
