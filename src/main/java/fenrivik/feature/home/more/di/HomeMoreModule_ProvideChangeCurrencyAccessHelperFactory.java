/*
 * Produces a ChangeCurrencyAccessHelper by handing a currency repository to the module's provider
 * method. get reads the repository from its provider at call time rather than at construction, so
 * each get calls the module again unless the caller caches, as the component does with
 * DoubleCheck.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.currency.ChangeCurrencyAccessHelper;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class HomeMoreModule_ProvideChangeCurrencyAccessHelperFactory implements Factory<ChangeCurrencyAccessHelper> {
  public final HomeMoreModule module;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public HomeMoreModule_ProvideChangeCurrencyAccessHelperFactory(HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public ChangeCurrencyAccessHelper get() {
    // Resolves the repository lazily on each call, then delegates to the static helper below.
    return provideChangeCurrencyAccessHelper(module, currencyRepositoryProvider.get());
  }

  public static HomeMoreModule_ProvideChangeCurrencyAccessHelperFactory create(
      HomeMoreModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new HomeMoreModule_ProvideChangeCurrencyAccessHelperFactory(module, currencyRepositoryProvider);
  }

  /**
   * Static path that needs no factory instance. It throws a NullPointerException if the module
   * method returns null.
   */
  public static ChangeCurrencyAccessHelper provideChangeCurrencyAccessHelper(HomeMoreModule instance,
      CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(instance.provideChangeCurrencyAccessHelper(currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
