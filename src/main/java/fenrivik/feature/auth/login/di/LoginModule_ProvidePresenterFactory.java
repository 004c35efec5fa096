/*
 * Produces the login FluxishPresenter2 by resolving the execution scheduler, main scheduler and
 * interactor from their providers and passing them to the module's providePresenter. get() does
 * this on each call, create builds the factory for a component, and the static providePresenter
 * makes the same call with values already resolved. A null presenter from the module fails with a
 * NullPointerException.
 */
package fenrivik.feature.auth.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.rx.FluxishPresenter2;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.login.LoginState;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<FluxishPresenter2<LoginState>> {
  public final LoginModule module;

  public final Provider<Scheduler> executionSchedulerProvider;

  public final Provider<Scheduler> mainSchedulerProvider;

  public final Provider<Interactor<LoginState>> interactorProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module,
      Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Interactor<LoginState>> interactorProvider) {
    this.module = module;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FluxishPresenter2<LoginState> get() {
    // Both scheduler providers have the type Scheduler, so only argument position keeps the
    // execution and main schedulers apart; swapping them here or in create would still compile.
    return providePresenter(module, executionSchedulerProvider.get(), mainSchedulerProvider.get(), interactorProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(LoginModule module,
      Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Interactor<LoginState>> interactorProvider) {
    return new LoginModule_ProvidePresenterFactory(module, executionSchedulerProvider, mainSchedulerProvider, interactorProvider);
  }

  public static FluxishPresenter2<LoginState> providePresenter(LoginModule instance,
      Scheduler executionScheduler, Scheduler mainScheduler, Interactor<LoginState> interactor) {
    FluxishPresenter2<LoginState> provided = instance.providePresenter(executionScheduler, mainScheduler, interactor);
    // Resolving the interactor provider here triggers its own DoubleCheck in the login component,
    // so the interactor is built the first time a presenter is made.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
