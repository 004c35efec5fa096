/*
 * Adapts SignUpModule.providePresenter to Dagger's Factory interface. get() resolves the execution
 * scheduler, main scheduler and interactor from its providers and passes them in that order to the
 * static providePresenter. That method calls the module and rejects a null result. The factory
 * keeps no result, so caching depends on the provider that wraps it.
 */
package fenrivik.feature.auth.signup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.rx.FluxishPresenter2;
import fenrivik.common.rx.Interactor;
import fenrivik.feature.auth.signup.SignUpState;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpModule_ProvidePresenterFactory implements Factory<FluxishPresenter2<SignUpState>> {
  public final SignUpModule module;
  /**
   * Both scheduler fields have the same type, so only their position in the constructor and in
   * create decides which is which; callers must keep the execution-then-main order.
   */
  public final Provider<Scheduler> executionSchedulerProvider;
  public final Provider<Scheduler> mainSchedulerProvider;
  public final Provider<Interactor<SignUpState>> interactorProvider;

  public SignUpModule_ProvidePresenterFactory(SignUpModule module, Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Interactor<SignUpState>> interactorProvider) {
    this.module = module;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FluxishPresenter2<SignUpState> get() {
    // When interactorProvider is the component's memoized one, the first get here also creates the
    // interactor, and later gets reuse it.
    return providePresenter(module, executionSchedulerProvider.get(), mainSchedulerProvider.get(), interactorProvider.get());
  }

  public static SignUpModule_ProvidePresenterFactory create(SignUpModule module, Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Interactor<SignUpState>> interactorProvider) {
    return new SignUpModule_ProvidePresenterFactory(module, executionSchedulerProvider, mainSchedulerProvider, interactorProvider);
  }

  public static FluxishPresenter2<SignUpState> providePresenter(SignUpModule instance, Scheduler executionScheduler, Scheduler mainScheduler, Interactor<SignUpState> interactor) {
    FluxishPresenter2<SignUpState> presenter = instance.providePresenter(executionScheduler, mainScheduler, interactor);
    // A null presenter from the module throws NullPointerException with this message before it can
    // reach callers.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
