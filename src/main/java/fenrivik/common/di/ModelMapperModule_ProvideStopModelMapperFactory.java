/*
 * Supplies StopModelMapper instances from the module's no-argument provideStopModelMapper, and the
 * module is the factory's only state. Each get() repeats the module call through the static
 * helper. The helper throws a NullPointerException on a null result.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.StopModelMapper;

public final class ModelMapperModule_ProvideStopModelMapperFactory implements Factory<StopModelMapper> {
    public final ModelMapperModule module;

    public ModelMapperModule_ProvideStopModelMapperFactory(ModelMapperModule module) {
        this.module = module;
    }

    @Override
    public StopModelMapper get() {
        return provideStopModelMapper(module);
    }

    public static ModelMapperModule_ProvideStopModelMapperFactory create(ModelMapperModule module) {
        return new ModelMapperModule_ProvideStopModelMapperFactory(module);
    }

    public static StopModelMapper provideStopModelMapper(ModelMapperModule instance) {
        // The checked call is static, so it can run with only a module and no factory instance.
        return Preconditions.checkNotNull(instance.provideStopModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
