/*
 * Supplies FareModelMapper instances built by the module's provideFareModelMapper from a
 * ConditionModelMapper, a MoneyModelMapper and a CustomisationModelMapper. get() resolves the
 * three providers at call time and passes the results to the static provideFareModelMapper. That
 * helper makes the module call and enforces a non-null result. The SegmentModelMapper factory in
 * this package takes a provider of this mapper type as one of its inputs.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.ConditionModelMapper;
import fenrivik.model.mapper.CustomisationModelMapper;
import fenrivik.model.mapper.FareModelMapper;
import fenrivik.model.mapper.MoneyModelMapper;

import javax.inject.Provider;

/**
 * Factory to provide a FareModelMapper so it can be injected using dependency injection {@link javax.inject.Inject} annotation
 */

public final class ModelMapperModule_ProvideFareModelMapperFactory implements Factory<FareModelMapper> {
    /**
     * Module that performs the construction. Like the three providers below, it is stored without
     * checks.
     */
    public final ModelMapperModule module;
    public final Provider<ConditionModelMapper> conditionMapperProvider;
    public final Provider<MoneyModelMapper> moneyMapperProvider;
    public final Provider<CustomisationModelMapper> customisationMapperProvider;

    public ModelMapperModule_ProvideFareModelMapperFactory(ModelMapperModule module,
                                                           Provider<ConditionModelMapper> conditionMapperProvider,
                                                           Provider<MoneyModelMapper> moneyMapperProvider,
                                                           Provider<CustomisationModelMapper> customisationMapperProvider) {
        this.module = module;
        this.conditionMapperProvider = conditionMapperProvider;
        this.moneyMapperProvider = moneyMapperProvider;
        this.customisationMapperProvider = customisationMapperProvider;
    }

    @Override
    public FareModelMapper get() {
        // The providers are queried left to right: condition, then money, then customisation. Any
        // exception among them ends get() before the module is called.
        return provideFareModelMapper(module,
                conditionMapperProvider.get(),
                moneyMapperProvider.get(),
                customisationMapperProvider.get());
    }

    /**
     * Static counterpart of the constructor; it adds no checks or caching.
     */
    public static ModelMapperModule_ProvideFareModelMapperFactory create(ModelMapperModule module,
                                                                         Provider<ConditionModelMapper> conditionModelMapperProvider,
                                                                         Provider<MoneyModelMapper> moneyModelMapperProvider,
                                                                         Provider<CustomisationModelMapper> customisationModelMapperProvider) {
        return new ModelMapperModule_ProvideFareModelMapperFactory(module,
                conditionModelMapperProvider,
                moneyModelMapperProvider,
                customisationModelMapperProvider);
    }

    public static FareModelMapper provideFareModelMapper(ModelMapperModule instance,
                                                         ConditionModelMapper conditionModelMapper,
                                                         MoneyModelMapper moneyModelMapper,
                                                         CustomisationModelMapper customisationModelMapper) {
        // A null from the module is turned into a NullPointerException here, so get() never
        // returns null.
        return Preconditions.checkNotNull(instance.provideFareModelMapper(conditionModelMapper,
                moneyModelMapper,
                customisationModelMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
