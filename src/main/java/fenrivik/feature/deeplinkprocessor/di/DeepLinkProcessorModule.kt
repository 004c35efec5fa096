package fenrivik.feature.deeplinkprocessor.di

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.usecase.UseCase
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorPresenter
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiEvent
import fenrivik.feature.deeplinkprocessor.presentation.DeepLinkProcessorUiModel
import fenrivik.feature.deeplinkprocessor.presentation.strategy.CheckoutDeepLinkHandler
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartInput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartOutput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartUseCase
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripInput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripOutput
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripUseCase
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TripModelMapper
import fenrivik.tracking.Tracker

/**
 * The module for Dependency Injection that provides dependencies for the [DeepLinkProcessorView].
 */
@Module
class DeepLinkProcessorModule {
    /**
     * Retrieve trip use case.
     *
     * @param api  the online or offline API client
     * @param tripMapper the class responsible for mapping API Trips into domain objects
     * @param errorMapper the class responsible for mapping API Errors into domain objects
     *
     * @return a use case instance capable of retrieving trips from the API
     */
    @Provides
    fun provideRetrieveTripUseCase(
        api: ApiClient,
        tripMapper: TripModelMapper,
        errorMapper: ErrorModelMapper
    ): UseCase<RetrieveTripInput, RetrieveTripOutput> = RetrieveTripUseCase(
        api,
        tripMapper,
        errorMapper
    )

    /**
     * Retrieve cart use case.
     *
     * @param api the online or offline API client
     * @param cartMapper the class responsible for mapping API Carts into domain objects
     * @param errorMapper the class responsible for mapping API Errors into domain objects
     *
     * @return a use case instance capable of retrieving carts from the API
     */
    @Provides
    fun provideRetrieveCartUseCase(
        api: ApiClient,
        cartMapper: CartModelMapper,
        errorMapper: ErrorModelMapper
    ): UseCase<RetrieveCartInput, RetrieveCartOutput> = RetrieveCartUseCase(
        api,
        cartMapper,
        errorMapper
    )

    /**
     * Presenter.
     *
     * @param checkoutDeepLinkHandler the strategy for handling checkout deep links
     * @param tracker the event tracker.
     *
     * @return a presenter instance capable of presenting the view.
     */
    @Provides
    fun providePresenter(
        checkoutDeepLinkHandler: CheckoutDeepLinkHandler,
        tracker: Tracker
    ): PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel> =
        DeepLinkProcessorPresenter(
            checkoutDeepLinkHandler,
            tracker
        )
}
