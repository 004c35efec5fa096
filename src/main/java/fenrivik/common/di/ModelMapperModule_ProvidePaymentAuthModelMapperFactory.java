/*
 * Supplies PaymentAuthModelMapper instances from the module's no-argument
 * providePaymentAuthModelMapper, and the module is its only state. Each get() calls the module
 * again through the static helper. The helper throws a NullPointerException when the module
 * returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.PaymentAuthModelMapper;

public final class ModelMapperModule_ProvidePaymentAuthModelMapperFactory implements Factory<PaymentAuthModelMapper> {
    public final ModelMapperModule module;

    public ModelMapperModule_ProvidePaymentAuthModelMapperFactory(ModelMapperModule module) {
        this.module = module;
    }

    @Override
    public PaymentAuthModelMapper get() {
        return providePaymentAuthModelMapper(module);
    }

    public static ModelMapperModule_ProvidePaymentAuthModelMapperFactory create(ModelMapperModule module) {
        return new ModelMapperModule_ProvidePaymentAuthModelMapperFactory(module);
    }

    public static PaymentAuthModelMapper providePaymentAuthModelMapper(ModelMapperModule instance) {
        // Static, so the checked module call can be made with just a module and no factory.
        return Preconditions.checkNotNull(instance.providePaymentAuthModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
