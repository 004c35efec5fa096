/*
 * Supplies a BonusCardModelMapper from ModelMapperModule with no dependencies. Both get() and the
 * static method delegate to the module, and a null result raises NullPointerException with the
 * given message.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.BonusCardModelMapper;

public final class ModelMapperModule_ProvideBonusCardModelMapperFactory implements Factory<BonusCardModelMapper> {
  public final ModelMapperModule module;

  public ModelMapperModule_ProvideBonusCardModelMapperFactory(ModelMapperModule module) {
    this.module = module;
  }

  @Override
  public BonusCardModelMapper get() {
    return provideBonusCardModelMapper(module);
  }

  /**
   * Only stores the module; no mapper is built until get() is called.
   */
  public static ModelMapperModule_ProvideBonusCardModelMapperFactory create(ModelMapperModule module) {
    return new ModelMapperModule_ProvideBonusCardModelMapperFactory(module);
  }

  public static BonusCardModelMapper provideBonusCardModelMapper(ModelMapperModule instance) {
    return Preconditions.checkNotNull(instance.provideBonusCardModelMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
