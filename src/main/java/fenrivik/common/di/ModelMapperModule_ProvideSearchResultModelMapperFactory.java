/*
 * Supplies SearchResultModelMapper instances built by the module's provideSearchResultModelMapper
 * from a SegmentModelMapper. get() fetches the segment mapper from its provider at call time. The
 * static helper then makes the module call and converts a null result into a NullPointerException.
 * The segment mapper type itself needs leg and fare mappers, as its own factory in this package
 * shows.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.SearchResultModelMapper;
import fenrivik.model.mapper.SegmentModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideSearchResultModelMapperFactory implements Factory<SearchResultModelMapper> {
    public final ModelMapperModule module;
    public final Provider<SegmentModelMapper> segmentModelMapperProvider;

    public ModelMapperModule_ProvideSearchResultModelMapperFactory(ModelMapperModule module, Provider<SegmentModelMapper> segmentModelMapperProvider) {
        this.module = module;
        this.segmentModelMapperProvider = segmentModelMapperProvider;
    }

    @Override
    public SearchResultModelMapper get() {
        // The segment mapper is requested again on each call; nothing is held here between calls.
        return provideSearchResultModelMapper(module, segmentModelMapperProvider.get());
    }

    public static ModelMapperModule_ProvideSearchResultModelMapperFactory create(ModelMapperModule module, Provider<SegmentModelMapper> segmentModelMapperProvider) {
        return new ModelMapperModule_ProvideSearchResultModelMapperFactory(module, segmentModelMapperProvider);
    }

    public static SearchResultModelMapper provideSearchResultModelMapper(ModelMapperModule instance, SegmentModelMapper segmentModelMapper) {
        return Preconditions.checkNotNull(instance.provideSearchResultModelMapper(segmentModelMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
