/*
 * Supplies a TripModelMapper that ModelMapperModule builds from a SegmentModelMapper and an
 * AirportTransferModelMapper. The module and both providers are fixed at construction. get fetches
 * the segment mapper first and the airport transfer mapper second, then passes both to the static
 * provideTripModelMapper. No result is cached here, so every get resolves both dependencies and
 * calls the module again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.AirportTransferModelMapper;
import fenrivik.model.mapper.SegmentModelMapper;
import fenrivik.model.mapper.TripModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideTripModelMapperFactory implements Factory<TripModelMapper> {
  public final ModelMapperModule module;

  public final Provider<SegmentModelMapper> segmentModelMapperProvider;

  public final Provider<AirportTransferModelMapper> airportTransferModelMapperProvider;

  public ModelMapperModule_ProvideTripModelMapperFactory(ModelMapperModule module,
                                                         Provider<SegmentModelMapper> segmentModelMapperProvider,
                                                         Provider<AirportTransferModelMapper> airportTransferModelMapperProvider) {
    this.module = module;
    this.segmentModelMapperProvider = segmentModelMapperProvider;
    this.airportTransferModelMapperProvider = airportTransferModelMapperProvider;
  }

  @Override
  public TripModelMapper get() {
    return provideTripModelMapper(module, segmentModelMapperProvider.get(), airportTransferModelMapperProvider.get());
  }

  public static ModelMapperModule_ProvideTripModelMapperFactory create(ModelMapperModule module,
      Provider<SegmentModelMapper> segmentModelMapperProvider,
      Provider<AirportTransferModelMapper> airportTransferModelMapperProvider) {
    return new ModelMapperModule_ProvideTripModelMapperFactory(module, segmentModelMapperProvider, airportTransferModelMapperProvider);
  }

  /**
   * Usable without providers when both mappers are already at hand. The module's result goes
   * through checkNotNull, so a null becomes a NullPointerException with the given message.
   */
  public static TripModelMapper provideTripModelMapper(ModelMapperModule instance,
      SegmentModelMapper segmentModelMapper, AirportTransferModelMapper airportTransferModelMapper) {
    return Preconditions.checkNotNull(instance.provideTripModelMapper(segmentModelMapper, airportTransferModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
