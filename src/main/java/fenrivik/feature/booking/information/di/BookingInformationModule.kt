/*
 * Builds the booking-information presenter from shared session, helper, repository and tracking
 * objects. A new mapper and a new tracker are created on each call. sessionState and
 * userPreferences go both to the presenter and to its tracker, so both read the same objects.
 */
package fenrivik.feature.booking.information.di

import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.common.presentation.Presenter
import fenrivik.feature.booking.information.mapper.PresentationMapper
import fenrivik.feature.booking.information.presentation.BookingInformationPresenter
import fenrivik.feature.booking.information.presentation.BookingInformationTracker
import fenrivik.feature.booking.information.presentation.BookingInformationUiEvent
import fenrivik.feature.booking.information.presentation.BookingInformationUiModel
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

class BookingInformationModule {
    /**
     * The passenger count is read once from the repository, when the presenter is built.
     * Passengers added later do not change the count the presenter holds.
     */
    fun providePresenter(
        sessionState: SessionState,
        resourceHelper: ResourceHelper,
        localeHelper: LocaleHelper,
        passengerRepository: PassengerRepository,
        userPreferences: UserPreferences,
        tracker: Tracker
    ): Presenter<BookingInformationUiEvent, BookingInformationUiModel> = BookingInformationPresenter(
        sessionState,
        PresentationMapper(resourceHelper, localeHelper),
        passengerRepository.retrieve().size,
        userPreferences,
        BookingInformationTracker(sessionState, userPreferences, tracker)
    )
}
