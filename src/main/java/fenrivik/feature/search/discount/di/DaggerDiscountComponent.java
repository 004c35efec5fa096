/*
 * Wires the discount feature's presenter for Dagger. The Builder takes an optional DiscountModule
 * and a required ApplicationComponent, and build hands both to the constructor, which runs
 * initialize once. initialize wraps the application component's discountRepository accessor as a
 * provider. It passes that provider, with the module, to the presenter factory behind DoubleCheck,
 * so presenter returns one cached Presenter per component.
 */
package fenrivik.feature.search.discount.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.discount.presentation.DiscountUiEvent;
import fenrivik.feature.search.discount.presentation.DiscountUiModel;
import fenrivik.repository.discount.DiscountRepository;

import javax.inject.Provider;

public final class DaggerDiscountComponent implements DiscountComponent {
  public Provider<DiscountRepository> discountRepositoryProvider;

  public Provider<Presenter<DiscountUiEvent, DiscountUiModel>> providePresenterProvider;

  private DaggerDiscountComponent(DiscountModule discountModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(discountModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final DiscountModule discountModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be assigned before the next line, because create receives this field's current value.
    this.discountRepositoryProvider = new fenrivik_common_di_ApplicationComponent_discountRepository(applicationComponentParam);
    // The repository is first resolved when the first presenter call triggers the factory, and
    // later calls reuse the cached presenter.
    this.providePresenterProvider = DoubleCheck.provider(DiscountModule_ProvidePresenterFactory.create(discountModuleParam, discountRepositoryProvider));
  }

  @Override
  public Presenter<DiscountUiEvent, DiscountUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public DiscountModule discountModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder discountModule(DiscountModule discountModule) {
      this.discountModule = Preconditions.checkNotNull(discountModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DiscountComponent build() {
      // A missing module falls back to a default instance. An unset application component makes
      // checkBuilderRequirement throw IllegalStateException.
      if (discountModule == null) {
        this.discountModule = new DiscountModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDiscountComponent(discountModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_discountRepository implements Provider<DiscountRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_discountRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DiscountRepository get() {
      // Delegates on every get without caching, and throws NullPointerException with this message
      // if the component returns null.
      return Preconditions.checkNotNull(applicationComponent.discountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
