/*
 * Supplies ErrorModelMapper instances by calling the module's no-argument provideErrorModelMapper
 * through a static helper that turns a null result into a NullPointerException. No other
 * dependencies are needed. Nothing is cached, so every get() reaches the module again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.ErrorModelMapper;

public final class ModelMapperModule_ProvideErrorModelMapperFactory implements Factory<ErrorModelMapper> {
    /**
     * Stored as given, so a null module fails only when get() first runs.
     */
    public final ModelMapperModule module;

    public ModelMapperModule_ProvideErrorModelMapperFactory(ModelMapperModule module) {
        this.module = module;
    }

    @Override
    public ErrorModelMapper get() {
        return provideErrorModelMapper(module);
    }

    public static ModelMapperModule_ProvideErrorModelMapperFactory create(ModelMapperModule module) {
        return new ModelMapperModule_ProvideErrorModelMapperFactory(module);
    }

    public static ErrorModelMapper provideErrorModelMapper(ModelMapperModule instance) {
        return Preconditions.checkNotNull(instance.provideErrorModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
