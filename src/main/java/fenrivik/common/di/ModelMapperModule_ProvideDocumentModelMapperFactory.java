/*
 * Supplies DocumentModelMapper instances from the module's no-argument provideDocumentModelMapper.
 * The factory holds only the module, and each get() goes straight to the static helper. That
 * helper makes the module call every time and throws a NullPointerException if the result is null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.DocumentModelMapper;

public final class ModelMapperModule_ProvideDocumentModelMapperFactory implements Factory<DocumentModelMapper> {
    public final ModelMapperModule module;

    public ModelMapperModule_ProvideDocumentModelMapperFactory(ModelMapperModule module) {
        this.module = module;
    }

    @Override
    public DocumentModelMapper get() {
        return provideDocumentModelMapper(module);
    }

    public static ModelMapperModule_ProvideDocumentModelMapperFactory create(ModelMapperModule module) {
        return new ModelMapperModule_ProvideDocumentModelMapperFactory(module);
    }

    public static DocumentModelMapper provideDocumentModelMapper(ModelMapperModule instance) {
        // The message states the rule being enforced: a method not marked nullable must not return
        // null.
        return Preconditions.checkNotNull(instance.provideDocumentModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
