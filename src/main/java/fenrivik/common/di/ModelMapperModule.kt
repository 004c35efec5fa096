package fenrivik.common.di

import dagger.Module
import dagger.Provides

import fenrivik.model.mapper.AirportTransferModelMapper
import fenrivik.model.mapper.BonusCardModelMapper
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.CheckoutFieldModelMapper
import fenrivik.model.mapper.CheckoutPassengerModelMapper
import fenrivik.model.mapper.ConditionModelMapper
import fenrivik.model.mapper.CustomisationModelMapper
import fenrivik.model.mapper.DocumentModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.FareModelMapper
import fenrivik.model.mapper.LegModelMapper
import fenrivik.model.mapper.MoneyModelMapper
import fenrivik.model.mapper.PaymentAuthModelMapper
import fenrivik.model.mapper.SearchResultModelMapper
import fenrivik.model.mapper.SegmentModelMapper
import fenrivik.model.mapper.StopModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.model.mapper.TransportTypeMapper
import fenrivik.model.mapper.TripModelMapper
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.translations.TranslationsRepository

import javax.inject.Singleton

/**
 * Builds the model mappers as a Dagger dependency graph: each provider receives the mappers it
 * needs and passes them to a constructor, and every binding is Singleton, so each mapper exists
 * once. The leaf mappers take no arguments: bonus card, condition, document, transport type, stop,
 * payment auth and error. MoneyModelMapper needs CurrencyRepository, and the customisation and
 * checkout field mappers need TranslationsRepository. Higher mappers chain: transport type feeds
 * leg; condition, money and customisation feed fare; leg and fare feed segment, which feeds both
 * search result and trip. Dagger resolves providers by type, so their order here is irrelevant,
 * but the graph must stay free of cycles or compilation fails.
 */
@Module
class ModelMapperModule {
    @Provides @Singleton
    fun provideBonusCardModelMapper(): BonusCardModelMapper = BonusCardModelMapper()

    @Provides @Singleton
    fun provideConditionModelMapper(): ConditionModelMapper = ConditionModelMapper()

    /**
     * Depends on MoneyModelMapper, so the money mapper, and through it CurrencyRepository, is
     * resolved first.
     */
    @Provides @Singleton
    fun provideCustomisationModelMapper(
            moneyModelMapper: MoneyModelMapper,
            translationsRepository: TranslationsRepository
    ): CustomisationModelMapper = CustomisationModelMapper(moneyModelMapper, translationsRepository)

    @Provides @Singleton
    fun provideDocumentModelMapper(): DocumentModelMapper = DocumentModelMapper()

    /**
     * CurrencyRepository is not provided in this module; Dagger must obtain it from elsewhere in
     * the component.
     */
    @Provides @Singleton
    fun provideMoneyModelMapper(currencyRepository: CurrencyRepository): MoneyModelMapper {
        return MoneyModelMapper(currencyRepository)
    }

    /**
     * Receives the same ConditionModelMapper singleton that the ticket and cart mappers also get.
     */
    @Provides @Singleton
    fun provideFareModelMapper(
            conditionMapper: ConditionModelMapper,
            moneyMapper: MoneyModelMapper,
            customisationMapper: CustomisationModelMapper
    ): FareModelMapper = FareModelMapper(conditionMapper, moneyMapper, customisationMapper)

    /**
     * TransportTypeMapper is the leg mapper's only dependency, and the leg mapper in turn feeds
     * both segment and ticket mapping.
     */
    @Provides @Singleton
    fun provideLegModelMapper(transportTypeMapper: TransportTypeMapper): LegModelMapper {
        return LegModelMapper(transportTypeMapper)
    }

    /**
     * The parameter named orderLegMapper is the ordinary LegModelMapper singleton, the same
     * instance the segment mapper uses.
     */
    @Provides @Singleton
    fun provideTicketModelMapper(
            fareMapper: FareModelMapper,
            orderLegMapper: LegModelMapper,
            conditionMapper: ConditionModelMapper,
            bonusCardMapper: BonusCardModelMapper,
            documentMapper: DocumentModelMapper
    ): TicketModelMapper {
        return TicketModelMapper(
                fareMapper,
                orderLegMapper,
                conditionMapper,
                bonusCardMapper,
                documentMapper
        )
    }

    @Provides @Singleton
    fun provideTransportTypeMapper(): TransportTypeMapper = TransportTypeMapper()

    /**
     * The chain behind the cart runs from checkout passenger through checkout field to
     * TranslationsRepository, so the cart mapper also needs translations to be available.
     */
    @Provides @Singleton
    fun provideCartModelMapper(
            conditionMapper: ConditionModelMapper,
            checkoutPassengerModelMapper: CheckoutPassengerModelMapper,
            moneyMapper: MoneyModelMapper
    ): CartModelMapper {
        return CartModelMapper(conditionMapper, checkoutPassengerModelMapper, moneyMapper)
    }

    @Provides @Singleton
    fun provideCheckoutFieldModelMapper(
            translations: TranslationsRepository
    ): CheckoutFieldModelMapper {
        return CheckoutFieldModelMapper(translations)
    }

    @Provides @Singleton
    fun provideCheckoutPassengerModelMapper(
            checkoutFieldModelMapper: CheckoutFieldModelMapper
    ): CheckoutPassengerModelMapper {
        return CheckoutPassengerModelMapper(checkoutFieldModelMapper)
    }

    /**
     * The search result mapper wraps SegmentModelMapper, so segments in search results and in
     * trips are mapped by one shared instance.
     */
    @Provides @Singleton
    fun provideSearchResultModelMapper(
            segmentModelMapper: SegmentModelMapper
    ): SearchResultModelMapper {
        return SearchResultModelMapper(segmentModelMapper)
    }

    /**
     * Needs both leg and fare mappers; the fare mapper in turn pulls in condition, money and
     * customisation.
     */
    @Provides @Singleton
    fun provideSegmentModelMapper(
            legModelMapper: LegModelMapper,
            fareMapper: FareModelMapper
    ): SegmentModelMapper {
        return SegmentModelMapper(legModelMapper, fareMapper)
    }

    @Provides @Singleton
    fun provideStopModelMapper(): StopModelMapper = StopModelMapper()

    /**
     * The stop mapper is shared, so airport transfer deeplinks map stops the same way as any other
     * consumer of StopModelMapper.
     */
    @Provides @Singleton
    fun provideAirportTransferModelMapper(stopModelMapper: StopModelMapper): AirportTransferModelMapper =
            AirportTransferModelMapper(stopModelMapper)

    /**
     * Combines segment and airport transfer mapping, matching TripDto's segments and
     * airportTransfer fields.
     */
    @Provides @Singleton
    fun provideTripModelMapper(
            segmentModelMapper: SegmentModelMapper,
            airportTransferModelMapper: AirportTransferModelMapper
    ): TripModelMapper {
        return TripModelMapper(segmentModelMapper, airportTransferModelMapper)
    }

    /**
     * Payment auth and error mappers take no arguments and sit outside the chain of shared
     * mappers.
     */
    @Provides @Singleton
    fun providePaymentAuthModelMapper(): PaymentAuthModelMapper = PaymentAuthModelMapper()

    @Provides @Singleton
    fun provideErrorModelMapper(): ErrorModelMapper = ErrorModelMapper()
}
