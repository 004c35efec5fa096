/*
 * Supplies CustomisationModelMapper instances by combining a MoneyModelMapper and a
 * TranslationsRepository through the module's provideCustomisationModelMapper. The two providers
 * are stored at construction. get() queries the money provider first and the translations provider
 * second, then the static helper calls the module and rejects a null result. The FareModelMapper
 * factory in this package takes a provider of this mapper type as one of its inputs.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.CustomisationModelMapper;
import fenrivik.model.mapper.MoneyModelMapper;
import fenrivik.repository.translations.TranslationsRepository;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideCustomisationModelMapperFactory implements Factory<CustomisationModelMapper>
{
    public final ModelMapperModule module;
    public final Provider<MoneyModelMapper> moneyModelMapperProvider;
    public final Provider<TranslationsRepository> translationsRepositoryProvider;

    public ModelMapperModule_ProvideCustomisationModelMapperFactory(ModelMapperModule module, Provider<MoneyModelMapper> moneyModelMapperProvider, Provider<TranslationsRepository> translationsRepositoryProvider)
    {
        this.module = module;
        this.moneyModelMapperProvider = moneyModelMapperProvider;
        this.translationsRepositoryProvider = translationsRepositoryProvider;
    }

    @Override
    public CustomisationModelMapper get()
    {
        // The argument order fixes the lookup order: money mapper, then translations repository.
        // If the money provider throws, the translations provider is never queried.
        return provideCustomisationModelMapper(module, moneyModelMapperProvider.get(), translationsRepositoryProvider.get());
    }

    public static ModelMapperModule_ProvideCustomisationModelMapperFactory create(ModelMapperModule module, Provider<MoneyModelMapper> moneyModelMapperProvider, Provider<TranslationsRepository> translationsRepositoryProvider)
    {
        return new ModelMapperModule_ProvideCustomisationModelMapperFactory(module, moneyModelMapperProvider, translationsRepositoryProvider);
    }

    public static CustomisationModelMapper provideCustomisationModelMapper(ModelMapperModule instance, MoneyModelMapper moneyModelMapper, TranslationsRepository translationsRepository)
    {
        // Throws a NullPointerException with this message instead of passing a null result on.
        return Preconditions.checkNotNull(instance.provideCustomisationModelMapper(moneyModelMapper, translationsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
