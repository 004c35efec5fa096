/*
 * Supplies SegmentModelMapper instances built by the module's provideSegmentModelMapper from a
 * LegModelMapper and a FareModelMapper. Both providers are stored at construction. get() queries
 * the leg provider first and the fare provider second, then the static helper makes the module
 * call and rejects null. The SearchResultModelMapper factory takes a provider of this mapper type.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.FareModelMapper;
import fenrivik.model.mapper.LegModelMapper;
import fenrivik.model.mapper.SegmentModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideSegmentModelMapperFactory implements Factory<SegmentModelMapper> {
    public final ModelMapperModule module;
    public final Provider<LegModelMapper> legModelMapperProvider;
    public final Provider<FareModelMapper> fareMapperProvider;

    public ModelMapperModule_ProvideSegmentModelMapperFactory(ModelMapperModule module, Provider<LegModelMapper> legModelMapperProvider, Provider<FareModelMapper> fareMapperProvider) {
        this.module = module;
        this.legModelMapperProvider = legModelMapperProvider;
        this.fareMapperProvider = fareMapperProvider;
    }

    @Override
    public SegmentModelMapper get() {
        // Java evaluates these arguments left to right, so if the leg provider throws, the fare
        // provider is never queried.
        return provideSegmentModelMapper(module, legModelMapperProvider.get(), fareMapperProvider.get());
    }

    public static ModelMapperModule_ProvideSegmentModelMapperFactory create(ModelMapperModule module, Provider<LegModelMapper> legModelMapperProvider, Provider<FareModelMapper> fareMapperProvider) {
        return new ModelMapperModule_ProvideSegmentModelMapperFactory(module, legModelMapperProvider, fareMapperProvider);
    }

    public static SegmentModelMapper provideSegmentModelMapper(ModelMapperModule instance, LegModelMapper legModelMapper, FareModelMapper fareModelMapper) {
        // A null result from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSegmentModelMapper(legModelMapper, fareModelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
