/*
 * Dagger module that builds the booking overview presenter and the four use cases it calls. Each
 * use case gets the API client, a model mapper and the error mapper. The trip and cart use cases
 * take their currency from the session's search state, while the fare-info use case reads the
 * currency repository. The presenter provider builds its own mapper and tracker, reads a
 * remote-config service-fee variant and takes a deep-link flag from the intent given to the
 * module. The use-case providers read the session when they are called, so a search state with a
 * currency must exist before the presenter is requested.
 */
package fenrivik.feature.booking.overview.di

import android.content.Intent

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.helpers.ResourceHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.booking.overview.mapper.PresentationMapper
import fenrivik.feature.booking.overview.presentation.BookingOverviewPresenter
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel
import fenrivik.feature.booking.overview.tracking.BookingOverviewTracker
import fenrivik.feature.booking.overview.usecase.CreateCartUseCase
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseInput
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseOutput
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCase
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseInput
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseOutput
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCase
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseInput
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseOutput
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCase
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseInput
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseOutput
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.FareModelMapper
import fenrivik.model.mapper.TripModelMapper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

/**
 * The intent may be null, and the presenter then treats navigation as not coming from a deep link.
 */
@Module
class BookingOverviewModule(@JvmField val intent: Intent?) {

    @Provides
    fun provideCreateTripsUseCase(
            api: ApiClient,
            tripMapper: TripModelMapper,
            errorMapper: ErrorModelMapper,
            sessionState: SessionState
    ): UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput> {
        // requireNotNull throws IllegalArgumentException when the session has no search state or
        // the state has no currency.
        return CreateTripsUseCase(
                api,
                tripMapper,
                errorMapper,
                currency = requireNotNull(sessionState.searchState?.currency)
        )
    }

    @Provides
    fun provideUpdateTripsUseCase(
            api: ApiClient,
            tripMapper: TripModelMapper,
            errorMapper: ErrorModelMapper,
            sessionState: SessionState
    ): UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput> {
        // This provider uses the same currency rule as trip creation and fails the same way when
        // the session holds no currency.
        return UpdateTripsUseCase(
                api,
                tripMapper,
                errorMapper,
                currency = requireNotNull(sessionState.searchState?.currency)
        )
    }

    @Provides
    fun provideCreateCartUseCase(
            api: ApiClient,
            cartMapper: CartModelMapper,
            errorMapper: ErrorModelMapper,
            sessionState: SessionState
    ): UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput> {
        // The cart also uses the session currency, not the repository one.
        return CreateCartUseCase(
                api,
                cartMapper,
                errorMapper,
                currency = requireNotNull(sessionState.searchState?.currency)
        )
    }

    @Provides
    fun provideGetFareInfoUseCase(
            api: ApiClient,
            fareModelMapper: FareModelMapper,
            errorMapper: ErrorModelMapper,
            currencyRepository: CurrencyRepository
    ): UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput> {
        // Here the currency comes from the currency repository, so this provider does not depend
        // on a search state.
        return GetFareInfoUseCase(
                api,
                fareModelMapper,
                errorMapper,
                currency = currencyRepository.currentCurrency
        )
    }

    @Provides
    fun providePresenter(
            sessionState: SessionState,
            passengerRepository: PassengerRepository,
            createTripsUseCase: UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>,
            updateTripsUseCase: UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>,
            createCartUseCase: UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>,
            getFareInfoUseCase: UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>,
            resourceHelper: ResourceHelper,
            tracker: Tracker,
            userPreferences: UserPreferences,
            remoteConfig: RemoteConfig
    ): Presenter<BookingOverviewUiEvent, BookingOverviewUiModel> {

        // Each presenter gets a new mapper and tracker; neither is injected.
        val presentationMapper = PresentationMapper(resourceHelper)
        val bookingOverviewTracker = BookingOverviewTracker(tracker, sessionState, userPreferences)
        // serviceFeeVariant is the raw remote-config string. isDeepLinkNavigation is false when
        // the intent is null or lacks the extra.
        return BookingOverviewPresenter(
                sessionState = sessionState,
                passengerRepository = passengerRepository,
                createTripsUseCase = createTripsUseCase,
                updateTripsUseCase = updateTripsUseCase,
                createCartUseCase = createCartUseCase,
                getFareInfoUseCase = getFareInfoUseCase,
                presentationMapper = presentationMapper,
                bookingOverviewTracker = bookingOverviewTracker,
                serviceFeeVariant = remoteConfig.getString("config_service_fee_ab_test_variant"),
                isDeepLinkNavigation = intent?.getBooleanExtra("isDeepLinkNavigation", false) ?: false
        )
    }
}
