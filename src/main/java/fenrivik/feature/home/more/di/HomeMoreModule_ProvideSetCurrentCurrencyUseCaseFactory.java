/*
 * Builds the set-current-currency use case by resolving a currency repository, a currency access
 * helper and a session state from their providers and handing all three to the module's provider
 * method. The constructor and create only store the module and providers, and nothing is resolved
 * until get(). Each get() asks every provider afresh and calls the module again. The factory keeps
 * no instance between calls, so any reuse depends on how its caller wraps it.
 */
package fenrivik.feature.home.more.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseInput;
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseOutput;
import fenrivik.repository.currency.ChangeCurrencyAccessHelper;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class HomeMoreModule_ProvideSetCurrentCurrencyUseCaseFactory implements Factory<UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>> {
  /**
   * The module whose method does the construction; it is passed in by create and used unchanged on
   * every get().
   */
  public final HomeMoreModule module;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider;

  public final Provider<SessionState> sessionStateProvider;

  public HomeMoreModule_ProvideSetCurrentCurrencyUseCaseFactory(HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.currencyAccessHelperProvider = currencyAccessHelperProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput> get() {
    // Java evaluates arguments left to right, so the repository, then the helper, then the session
    // state are resolved before the module runs; an exception from any provider stops the call
    // before the module is reached.
    return provideSetCurrentCurrencyUseCase(module, currencyRepositoryProvider.get(), currencyAccessHelperProvider.get(), sessionStateProvider.get());
  }

  public static HomeMoreModule_ProvideSetCurrentCurrencyUseCaseFactory create(HomeMoreModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ChangeCurrencyAccessHelper> currencyAccessHelperProvider,
      Provider<SessionState> sessionStateProvider) {
    // Stores its arguments only; a null provider here goes unnoticed until get() calls it.
    return new HomeMoreModule_ProvideSetCurrentCurrencyUseCaseFactory(module, currencyRepositoryProvider, currencyAccessHelperProvider, sessionStateProvider);
  }

  public static UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput> provideSetCurrentCurrencyUseCase(HomeMoreModule instance,
      CurrencyRepository currencyRepository, ChangeCurrencyAccessHelper currencyAccessHelper, SessionState sessionState) {
    // A null from the module becomes a NullPointerException carrying this message, so a consumer
    // of this binding never receives null.
    return Preconditions.checkNotNull(instance.provideSetCurrentCurrencyUseCase(currencyRepository, currencyAccessHelper, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
