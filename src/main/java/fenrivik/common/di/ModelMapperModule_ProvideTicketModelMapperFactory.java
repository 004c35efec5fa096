/*
 * Supplies a TicketModelMapper to Dagger. It takes five mapper dependencies from their providers
 * and hands them to ModelMapperModule.provideTicketModelMapper. The constructor or create stores
 * the module and the providers. get pulls one instance from each provider in argument order, then
 * calls the static provideTicketModelMapper, which rejects a null result. The factory keeps no
 * built mapper, so every get call asks each provider again and runs the module method again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.BonusCardModelMapper;
import fenrivik.model.mapper.ConditionModelMapper;
import fenrivik.model.mapper.DocumentModelMapper;
import fenrivik.model.mapper.FareModelMapper;
import fenrivik.model.mapper.LegModelMapper;
import fenrivik.model.mapper.TicketModelMapper;

import javax.inject.Provider;

public final class ModelMapperModule_ProvideTicketModelMapperFactory implements Factory<TicketModelMapper> {
  public final ModelMapperModule module;

  public final Provider<FareModelMapper> fareMapperProvider;

  public final Provider<LegModelMapper> orderLegMapperProvider;

  public final Provider<ConditionModelMapper> conditionMapperProvider;

  public final Provider<BonusCardModelMapper> bonusCardMapperProvider;

  public final Provider<DocumentModelMapper> documentMapperProvider;

  public ModelMapperModule_ProvideTicketModelMapperFactory(ModelMapperModule module,
                                                           Provider<FareModelMapper> fareMapperProvider,
                                                           Provider<LegModelMapper> orderLegMapperProvider,
                                                           Provider<ConditionModelMapper> conditionMapperProvider,
                                                           Provider<BonusCardModelMapper> bonusCardMapperProvider,
                                                           Provider<DocumentModelMapper> documentMapperProvider) {
    this.module = module;
    this.fareMapperProvider = fareMapperProvider;
    this.orderLegMapperProvider = orderLegMapperProvider;
    this.conditionMapperProvider = conditionMapperProvider;
    this.bonusCardMapperProvider = bonusCardMapperProvider;
    this.documentMapperProvider = documentMapperProvider;
  }

  @Override
  public TicketModelMapper get() {
    // Java evaluates arguments left to right, so the fare, leg, condition, bonus card and document
    // mappers are fetched in that order. If one provider throws, the later providers and the
    // module method are not reached.
    return provideTicketModelMapper(module, fareMapperProvider.get(), orderLegMapperProvider.get(), conditionMapperProvider.get(), bonusCardMapperProvider.get(), documentMapperProvider.get());
  }

  public static ModelMapperModule_ProvideTicketModelMapperFactory create(ModelMapperModule module,
      Provider<FareModelMapper> fareMapperProvider,
      Provider<LegModelMapper> orderLegMapperProvider,
      Provider<ConditionModelMapper> conditionMapperProvider,
      Provider<BonusCardModelMapper> bonusCardMapperProvider,
      Provider<DocumentModelMapper> documentMapperProvider) {
    return new ModelMapperModule_ProvideTicketModelMapperFactory(module, fareMapperProvider, orderLegMapperProvider, conditionMapperProvider, bonusCardMapperProvider, documentMapperProvider);
  }

  /**
   * Static entry point for callers that already hold ready mapper instances, so no providers are
   * used. A null return from the module method becomes a NullPointerException with the message
   * below, never a null mapper.
   */
  public static TicketModelMapper provideTicketModelMapper(ModelMapperModule instance,
      FareModelMapper fareMapper, LegModelMapper orderLegMapper, ConditionModelMapper conditionMapper,
      BonusCardModelMapper bonusCardMapper, DocumentModelMapper documentMapper) {
    return Preconditions.checkNotNull(instance.provideTicketModelMapper(fareMapper, orderLegMapper, conditionMapper, bonusCardMapper, documentMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
