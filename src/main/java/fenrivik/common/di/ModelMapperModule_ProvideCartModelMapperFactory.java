/*
 * Supplies CartModelMapper instances on demand by asking the module's provideCartModelMapper
 * method for one, fed with a ConditionModelMapper, a CheckoutPassengerModelMapper and a
 * MoneyModelMapper. The constructor only stores the module and the three dependency providers.
 * get() resolves each provider at call time and passes the results to the static
 * provideCartModelMapper, which makes the module call and rejects a null result. Nothing is cached
 * here, so each get() repeats the three provider lookups and the module call.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.CheckoutPassengerModelMapper;
import fenrivik.model.mapper.ConditionModelMapper;
import fenrivik.model.mapper.MoneyModelMapper;

import javax.inject.Provider;

/**
 * Factory to provide a CartModelMapper so it can be injected using dependency injection {@link javax.inject.Inject} annotation
 */

public final class ModelMapperModule_ProvideCartModelMapperFactory implements Factory<CartModelMapper> {
    /**
     * Module whose provideCartModelMapper does the actual construction. It is stored without a
     * null check, like the three providers below, so a null here shows up only at the first get().
     */
    public final ModelMapperModule module;
    public final Provider<ConditionModelMapper> conditionMapperProvider;
    public final Provider<CheckoutPassengerModelMapper> checkoutPassengerModelMapperProvider;
    public final Provider<MoneyModelMapper> moneyMapperProvider;

    public ModelMapperModule_ProvideCartModelMapperFactory(ModelMapperModule module,
                                                           Provider<ConditionModelMapper> conditionMapperProvider,
                                                           Provider<CheckoutPassengerModelMapper> checkoutPassengerModelMapperProvider,
                                                           Provider<MoneyModelMapper> moneyMapperProvider) {
        this.module = module;
        this.conditionMapperProvider = conditionMapperProvider;
        this.checkoutPassengerModelMapperProvider = checkoutPassengerModelMapperProvider;
        this.moneyMapperProvider = moneyMapperProvider;
    }

    @Override
    public CartModelMapper get() {
        // Java evaluates these arguments left to right, so the condition, checkout passenger and
        // money providers are queried in that order before the module call. An exception from any
        // of them ends get() before the module is reached.
        return provideCartModelMapper(module,
                conditionMapperProvider.get(),
                checkoutPassengerModelMapperProvider.get(),
                moneyMapperProvider.get());
    }

    public static ModelMapperModule_ProvideCartModelMapperFactory create(ModelMapperModule module,
                                                                         Provider<ConditionModelMapper> conditionModelMapperProvider,
                                                                         Provider<CheckoutPassengerModelMapper> checkoutPassengerModelMapperProvider,
                                                                         Provider<MoneyModelMapper> moneyMapperProvider) {
        return new ModelMapperModule_ProvideCartModelMapperFactory(module,
                conditionModelMapperProvider,
                checkoutPassengerModelMapperProvider,
                moneyMapperProvider);
    }

    public static CartModelMapper provideCartModelMapper(ModelMapperModule instance,
                                                         ConditionModelMapper conditionModelMapper,
                                                         CheckoutPassengerModelMapper checkoutPassengerModelMapper,
                                                         MoneyModelMapper moneyModelMapper) {
        // checkNotNull throws a NullPointerException carrying this message when the module returns
        // null, so callers of get() never receive a null mapper.
        return Preconditions.checkNotNull(instance.provideCartModelMapper(conditionModelMapper,
                checkoutPassengerModelMapper,
                moneyModelMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
