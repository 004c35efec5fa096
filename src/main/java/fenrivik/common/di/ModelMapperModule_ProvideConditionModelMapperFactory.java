/*
 * Supplies ConditionModelMapper instances from the module's no-argument
 * provideConditionModelMapper, and the stored module is its only state. Each get() calls the
 * module again with no caching. The static helper throws a NullPointerException if the module
 * returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.ConditionModelMapper;

public final class ModelMapperModule_ProvideConditionModelMapperFactory implements Factory<ConditionModelMapper> {
    public final ModelMapperModule module;

    public ModelMapperModule_ProvideConditionModelMapperFactory(ModelMapperModule module) {
        this.module = module;
    }

    @Override
    public ConditionModelMapper get() {
        return provideConditionModelMapper(module);
    }

    public static ModelMapperModule_ProvideConditionModelMapperFactory create(ModelMapperModule module) {
        return new ModelMapperModule_ProvideConditionModelMapperFactory(module);
    }

    public static ConditionModelMapper provideConditionModelMapper(ModelMapperModule instance) {
        // Static, so callers holding only the module can obtain a checked mapper without creating
        // a factory.
        return Preconditions.checkNotNull(instance.provideConditionModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
