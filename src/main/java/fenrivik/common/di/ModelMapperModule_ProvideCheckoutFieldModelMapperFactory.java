/*
 * Supplies CheckoutFieldModelMapper instances by passing the current TranslationsRepository from
 * its provider to the module's provideCheckoutFieldModelMapper. get() looks the repository up
 * again on every call and hands it to the static helper. The helper makes the module call and
 * turns a null result into a NullPointerException. The CheckoutPassengerModelMapper factory in
 * this package takes a provider of this mapper type.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.CheckoutFieldModelMapper;
import fenrivik.repository.translations.TranslationsRepository;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideCheckoutFieldModelMapperFactory implements Factory<CheckoutFieldModelMapper>
{
    public final ModelMapperModule module;
    public final Provider<TranslationsRepository> translationsProvider;

    public ModelMapperModule_ProvideCheckoutFieldModelMapperFactory(ModelMapperModule module, Provider<TranslationsRepository> translationsProvider)
    {
        this.module = module;
        this.translationsProvider = translationsProvider;
    }

    @Override
    public CheckoutFieldModelMapper get()
    {
        // The repository is fetched on each call rather than in the constructor, so the mapper
        // receives whatever the provider returns at this moment.
        return provideCheckoutFieldModelMapper(module, translationsProvider.get());
    }

    public static ModelMapperModule_ProvideCheckoutFieldModelMapperFactory create(ModelMapperModule module, Provider<TranslationsRepository> translationsRepositoryProvider)
    {
        return new ModelMapperModule_ProvideCheckoutFieldModelMapperFactory(module, translationsRepositoryProvider);
    }

    public static CheckoutFieldModelMapper provideCheckoutFieldModelMapper(ModelMapperModule instance, TranslationsRepository translationsRepository)
    {
        return Preconditions.checkNotNull(instance.provideCheckoutFieldModelMapper(translationsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
