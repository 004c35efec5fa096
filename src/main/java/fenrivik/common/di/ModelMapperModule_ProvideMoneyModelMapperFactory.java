/*
 * Supplies MoneyModelMapper instances by handing the CurrencyRepository from its provider to the
 * module's provideMoneyModelMapper. get() resolves the repository at call time and delegates to
 * the static helper, which makes the module call and refuses a null result. The cart, fare and
 * customisation mapper factories in this package each take a provider of this mapper type.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.MoneyModelMapper;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

/**
 * Factory to provide a MoneyModelMapper so it can be injected using dependency injection {@link javax.inject.Inject} annotation
 */
public final class ModelMapperModule_ProvideMoneyModelMapperFactory implements Factory<MoneyModelMapper> {
    public final ModelMapperModule module;
    public final Provider<CurrencyRepository> currencyRepositoryProvider;

    public ModelMapperModule_ProvideMoneyModelMapperFactory(ModelMapperModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
        this.module = module;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
    }

    @Override
    public MoneyModelMapper get() {
        // No mapper or repository is kept between calls, so each get() repeats the lookup and the
        // module call.
        return provideMoneyModelMapper(module, currencyRepositoryProvider.get());
    }

    public static ModelMapperModule_ProvideMoneyModelMapperFactory create(ModelMapperModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
        return new ModelMapperModule_ProvideMoneyModelMapperFactory(module, currencyRepositoryProvider);
    }

    public static MoneyModelMapper provideMoneyModelMapper(ModelMapperModule instance, CurrencyRepository currencyRepository) {
        return Preconditions.checkNotNull(instance.provideMoneyModelMapper(currencyRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
