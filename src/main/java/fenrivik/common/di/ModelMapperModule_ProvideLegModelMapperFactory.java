/*
 * Supplies LegModelMapper instances by passing a TransportTypeMapper to the module's
 * provideLegModelMapper. get() fetches the TransportTypeMapper fresh from its provider on every
 * call. The static helper performs the module call and converts a null result into a
 * NullPointerException. The SegmentModelMapper factory takes a provider of this mapper type as one
 * of its inputs.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.LegModelMapper;
import fenrivik.model.mapper.TransportTypeMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideLegModelMapperFactory implements Factory<LegModelMapper> {
    public final ModelMapperModule module;
    public final Provider<TransportTypeMapper> transportTypeMapperProvider;

    public ModelMapperModule_ProvideLegModelMapperFactory(ModelMapperModule module, Provider<TransportTypeMapper> transportTypeMapperProvider) {
        this.module = module;
        this.transportTypeMapperProvider = transportTypeMapperProvider;
    }

    @Override
    public LegModelMapper get() {
        return provideLegModelMapper(module, transportTypeMapperProvider.get());
    }

    public static ModelMapperModule_ProvideLegModelMapperFactory create(ModelMapperModule module, Provider<TransportTypeMapper> transportTypeMapperProvider) {
        return new ModelMapperModule_ProvideLegModelMapperFactory(module, transportTypeMapperProvider);
    }

    public static LegModelMapper provideLegModelMapper(ModelMapperModule instance, TransportTypeMapper transportTypeMapper) {
        // Can also be called directly with a TransportTypeMapper that is already resolved,
        // bypassing the provider.
        return Preconditions.checkNotNull(instance.provideLegModelMapper(transportTypeMapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
