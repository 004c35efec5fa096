/*
 * Builds the deep-link processor's presenter. get() pulls a CheckoutDeepLinkHandler and a Tracker
 * from their providers on each call and passes them, with the stored module, to the static
 * providePresenter. That method delegates to the module and rejects a null result. The static
 * create and providePresenter let callers build the factory, or the presenter itself, without
 * holding an existing factory instance.
 */
package fenrivik.feature.deeplinkprocessor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiEvent;
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiModel;
import fenrivik.feature.deeplinkprocessor.presentation.strategy.CheckoutDeepLinkHandler;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DeepLinkProcessorModule_ProvidePresenterFactory implements Factory<PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel>> {
  public final DeepLinkProcessorModule module;

  public final Provider<CheckoutDeepLinkHandler> checkoutDeepLinkHandlerProvider;

  public final Provider<Tracker> trackerProvider;

  public DeepLinkProcessorModule_ProvidePresenterFactory(DeepLinkProcessorModule module, Provider<CheckoutDeepLinkHandler> checkoutDeepLinkHandlerProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.checkoutDeepLinkHandlerProvider = checkoutDeepLinkHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel> get() {
    // Both providers are asked for a value on every call, so whether the presenter gets shared or
    // fresh collaborators depends on how those providers are scoped.
    return providePresenter(module, checkoutDeepLinkHandlerProvider.get(), trackerProvider.get());
  }

  public static DeepLinkProcessorModule_ProvidePresenterFactory create(
      DeepLinkProcessorModule module, Provider<CheckoutDeepLinkHandler> checkoutDeepLinkHandlerProvider, Provider<Tracker> trackerProvider) {
    return new DeepLinkProcessorModule_ProvidePresenterFactory(module, checkoutDeepLinkHandlerProvider, trackerProvider);
  }

  public static PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel> providePresenter(
      DeepLinkProcessorModule instance, CheckoutDeepLinkHandler checkoutDeepLinkHandler, Tracker tracker) {
    // A null from the module's method raises NullPointerException with this message instead of
    // handing null on to the view.
    return Preconditions.checkNotNull(instance.providePresenter(checkoutDeepLinkHandler, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
