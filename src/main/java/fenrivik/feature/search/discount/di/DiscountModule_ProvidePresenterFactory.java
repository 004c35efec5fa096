/*
 * Adapts DiscountModule's presenter method into a Dagger Factory. get resolves the
 * DiscountRepository from its provider and passes it, with the stored module, to the static
 * providePresenter.
 */
package fenrivik.feature.search.discount.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.discount.presentation.DiscountUiEvent;
import fenrivik.feature.search.discount.presentation.DiscountUiModel;
import fenrivik.repository.discount.DiscountRepository;

import javax.inject.Provider;

public final class DiscountModule_ProvidePresenterFactory
    implements Factory<Presenter<DiscountUiEvent, DiscountUiModel>> {
  public final DiscountModule module;

  public final Provider<DiscountRepository> discountRepositoryProvider;

  public DiscountModule_ProvidePresenterFactory(
      DiscountModule module,
      Provider<DiscountRepository> discountRepositoryProvider) {
    this.module = module;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public Presenter<DiscountUiEvent, DiscountUiModel> get() {
    // The repository provider is consulted on every call and nothing is cached here.
    // DaggerDiscountComponent adds caching through DoubleCheck.
    return providePresenter(module, discountRepositoryProvider.get());
  }

  public static DiscountModule_ProvidePresenterFactory create(
      DiscountModule module,
      Provider<DiscountRepository> discountRepositoryProvider) {
    return new DiscountModule_ProvidePresenterFactory(module, discountRepositoryProvider);
  }

  public static Presenter<DiscountUiEvent, DiscountUiModel> providePresenter(
      DiscountModule instance,
      DiscountRepository discountRepository) {
    // Turns a null from the module into a NullPointerException carrying this message, so this
    // factory never yields null.
    return Preconditions.checkNotNull(
        instance.providePresenter(discountRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
