/*
 * Supplies CheckoutPassengerModelMapper instances built by the module's
 * provideCheckoutPassengerModelMapper from a CheckoutFieldModelMapper. get() obtains the field
 * mapper from its provider and passes it to the static helper, which calls the module and rejects
 * a null result. The CartModelMapper factory in this package takes a provider of this mapper type
 * as one of its inputs.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.CheckoutFieldModelMapper;
import fenrivik.model.mapper.CheckoutPassengerModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideCheckoutPassengerModelMapperFactory implements Factory<CheckoutPassengerModelMapper>
{
    public final ModelMapperModule module;
    public final Provider<CheckoutFieldModelMapper> checkoutFieldModelMapperProvider;

    public ModelMapperModule_ProvideCheckoutPassengerModelMapperFactory(ModelMapperModule module, Provider<CheckoutFieldModelMapper> checkoutFieldModelMapperProvider)
    {
        this.module = module;
        this.checkoutFieldModelMapperProvider = checkoutFieldModelMapperProvider;
    }

    @Override
    public CheckoutPassengerModelMapper get()
    {
        // The field mapper is resolved on each call; this factory keeps no instance of it between
        // calls.
        return provideCheckoutPassengerModelMapper(module, checkoutFieldModelMapperProvider.get());
    }

    public static ModelMapperModule_ProvideCheckoutPassengerModelMapperFactory create(ModelMapperModule module, Provider<CheckoutFieldModelMapper> checkoutFieldModelMapperProvider)
    {
        return new ModelMapperModule_ProvideCheckoutPassengerModelMapperFactory(module, checkoutFieldModelMapperProvider);
    }

    public static CheckoutPassengerModelMapper provideCheckoutPassengerModelMapper(ModelMapperModule instance, CheckoutFieldModelMapper checkoutFieldModelMapper)
    {
        // A null from the module becomes a NullPointerException with the fixed message and is
        // never returned.
        return Preconditions.checkNotNull(instance.provideCheckoutPassengerModelMapper(checkoutFieldModelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
