/*
 * Provides the payment confirmation presenter and its collaborators to Dagger. The presenter is
 * built from the ticket repository, the session state, a tracker made here by wrapping the app
 * Tracker, and values read from remote config and the current order. RateUsHelper is built from
 * remote config plus RateUsPreferences, which is also created here from the Context.
 */
package fenrivik.feature.payment.confirmation.di

import android.content.Context

import dagger.Module
import dagger.Provides

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationPresenter
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationTracker
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiEvent
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.state.SessionState
import fenrivik.repository.ticket.TicketRepository
import fenrivik.tracking.Tracker
import fenrivik.widget.rateus.RateUsHelper
import fenrivik.widget.rateus.RateUsPreferences

@Module
class PaymentConfirmationModule {

    @Provides
    fun providePresenter(ticketRepository: TicketRepository,
                         sessionState: SessionState,
                         remoteConfig: RemoteConfig,
                         tracker: PaymentConfirmationTracker): Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel> {

        // Both flags and the day gap are read only when the presenter is provided, so later remote
        // config changes do not reach an existing presenter.
        val isNpsEnabled = remoteConfig.getBoolean("flag_nps_enabled")
        val isAirportTransferEnabled = remoteConfig.getBoolean("flag_airport_transfer_enabled")
        // This is null when there is no order state, no outbound trip or no airport transfer, and
        // the presenter then receives null.
        val airportTransferModel = sessionState.orderState
            ?.outboundTrip
            ?.airportTransfer

        val daysDifference = remoteConfig.getInt("config_return_journey_day_gap")

        return PaymentConfirmationPresenter(
            ticketRepository, sessionState, tracker, isNpsEnabled,
            isAirportTransferEnabled, airportTransferModel, daysDifference
        )

    }

    @Provides
    fun provideRateUsPreferences(context: Context): RateUsPreferences =
            RateUsPreferences(context)

    @Provides
    fun provideRateUsHelper(remoteConfig: RemoteConfig,
                            rateUsPreferences: RateUsPreferences): RateUsHelper =
            RateUsHelper(remoteConfig, rateUsPreferences)

    @Provides
    fun providePaymentConfirmationTracker(tracker: Tracker): PaymentConfirmationTracker =
        PaymentConfirmationTracker(tracker)

}
