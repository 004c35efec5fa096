/*
 * Supplies a TransportTypeMapper by calling ModelMapperModule.provideTransportTypeMapper, which
 * takes no dependencies. get delegates to the static helper, so each call runs the module method
 * again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.TransportTypeMapper;

public final class ModelMapperModule_ProvideTransportTypeMapperFactory implements Factory<TransportTypeMapper> {
  public final ModelMapperModule module;

  public ModelMapperModule_ProvideTransportTypeMapperFactory(ModelMapperModule module) {
    this.module = module;
  }

  @Override
  public TransportTypeMapper get() {
    return provideTransportTypeMapper(module);
  }

  public static ModelMapperModule_ProvideTransportTypeMapperFactory create(ModelMapperModule module) {
    return new ModelMapperModule_ProvideTransportTypeMapperFactory(module);
  }

  public static TransportTypeMapper provideTransportTypeMapper(ModelMapperModule instance) {
    // A null from the module throws NullPointerException here instead of being passed into the
    // graph.
    return Preconditions.checkNotNull(instance.provideTransportTypeMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
