/*
 * Presenter for the terms screen. On attach it renders whether skip is offered, using a
 * remote-config flag. Skip routes straight home. Accepted sends the acceptance request, stores the
 * returned user and then routes home. Each submission and its outcome are tracked. Work runs in a
 * Main-dispatcher scope created on attach and cancelled on detach, so calls must follow attach.
 */
package fenrivik.feature.startup.gdpr.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCaseResult
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StartupGdprPresenter(
    val remoteConfig: RemoteConfig,
    val userPrefs: UserPreferences,
    val tracker: Tracker,
    val gdprTermsUseCase: GdprTermsUseCase,
) : PresenterBase<StartupGdprUiEvent, StartupGdprUiModel>() {

    /**
     * Set only in onAttach; calling onDetach or updateProfile before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    override fun onAttach(view: View<StartupGdprUiModel>) {
        super.onAttach(view)

        scope = CoroutineScope(Dispatchers.Main)
        view.render(
            StartupGdprUiModel(
                remoteConfig.getBoolean("flag_newtc_enabled_skip")
            )
        )
    }

    override fun onDetach() {
        // Cancelling drops any pending acceptance request, so its prefs save and routing never
        // happen once the view has stopped.
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: StartupGdprUiEvent) {
        when (event) {
            StartupGdprUiEvent.Skip -> view?.route(Route.HomeSearch)
            StartupGdprUiEvent.Accepted -> updateProfile()
        }
    }

    fun updateProfile() {
        scope.launch {
            tracker.trackEvent(TrackingEvent.NEW_TERMS_AND_CONDITIONS_SUBMITTED)

            when (val result = gdprTermsUseCase.execute(GdprTermsUseCaseInput)) {
                is UseCaseResult.Success -> {
                    tracker.trackEvent(TrackingEvent.NEW_TERMS_AND_CONDITIONS_SUCCEED)

                    userPrefs.setUserInfo(result.value.orderUserInfo)

                    view?.route(Route.HomeSearch)
                }
                is UseCaseResult.Failure -> {
                    tracker.trackEvent(TrackingEvent.NEW_TERMS_AND_CONDITIONS_FAILED)
                }
            }
        }
    }
}
