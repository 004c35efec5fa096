/*
 * Builds the trips screen's objects by hand from dependencies passed in. One function wires the
 * ticket repository, preferences, API client and both mappers into a RetrieveTripsUseCase. The
 * other feeds that use case, with preferences, the reminder scheduler and the document repository,
 * into a HomeTripsPresenter, so the use case must be made first. The presenter is returned only as
 * the generic Presenter type, so callers see just its event and model types.
 */
package fenrivik.feature.home.trips.di

import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.feature.home.trips.presentation.HomeTripsPresenter
import fenrivik.feature.home.trips.presentation.HomeTripsUiEvent
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCase
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.notifications.tripreminder.TripReminderScheduler
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.user.UserPreferences

class HomeTripsModule {
    fun providesUseCaseRetrieveTrip(localRepo: TicketRepository,
                                    preferences: UserPreferences,
                                    api: ApiClient,
                                    ticketsMapper: TicketModelMapper,
                                    errorMapper: ErrorModelMapper) =
            RetrieveTripsUseCase(localRepo, preferences, api, ticketsMapper, errorMapper)

    fun providePresenter(userPreferences: UserPreferences,
                         tripReminderScheduler: TripReminderScheduler,
                         documentsRepository: DocumentRepository,
                         retrieveTripsUseCase: RetrieveTripsUseCase): Presenter<HomeTripsUiEvent, HomeTripsUiModel> =
            HomeTripsPresenter(userPreferences, tripReminderScheduler, documentsRepository, retrieveTripsUseCase)

}
