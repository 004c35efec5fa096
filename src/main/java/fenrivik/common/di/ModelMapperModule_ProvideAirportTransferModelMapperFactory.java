/*
 * Supplies an AirportTransferModelMapper from ModelMapperModule, passing the StopModelMapper taken
 * from the injected provider. get() resolves that provider on each call, and the static method
 * throws NullPointerException with the shown message if the module returns null. In the component
 * above, this factory is wrapped in DoubleCheck, so get() runs at most once per component.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.AirportTransferModelMapper;
import fenrivik.model.mapper.StopModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideAirportTransferModelMapperFactory implements Factory<AirportTransferModelMapper> {
  public final ModelMapperModule module;

  public final Provider<StopModelMapper> stopModelMapperProvider;

  public ModelMapperModule_ProvideAirportTransferModelMapperFactory(ModelMapperModule module,
      Provider<StopModelMapper> stopModelMapperProvider) {
    this.module = module;
    this.stopModelMapperProvider = stopModelMapperProvider;
  }

  @Override
  public AirportTransferModelMapper get() {
    // The stop mapper is fetched only here, when a mapper is requested, not when create() runs.
    return provideAirportTransferModelMapper(module, stopModelMapperProvider.get());
  }

  public static ModelMapperModule_ProvideAirportTransferModelMapperFactory create(ModelMapperModule module,
      Provider<StopModelMapper> stopModelMapperProvider) {
    return new ModelMapperModule_ProvideAirportTransferModelMapperFactory(module, stopModelMapperProvider);
  }

  public static AirportTransferModelMapper provideAirportTransferModelMapper(ModelMapperModule instance, StopModelMapper stopModelMapper) {
    return Preconditions.checkNotNull(instance.provideAirportTransferModelMapper(stopModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
