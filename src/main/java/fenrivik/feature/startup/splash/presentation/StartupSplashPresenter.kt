/*
 * Picks the screen shown after the splash each time a view attaches. The remote kill switch is
 * checked first. Logged-out users go to home search, and so do logged-in users whose stored
 * profile has accepted terms and a non-empty zenvoto UUID. Otherwise the profile is fetched from
 * the API on a background dispatcher before routing. All routes but the kill screen go through
 * navigate.
 */
package fenrivik.feature.startup.splash.presentation

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.log.logApiError
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkManager
import fenrivik.model.OrderUserInfo
import fenrivik.model.mapper.UserMapperImpl
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StartupSplashPresenter(
    private val userPrefs: UserPreferences,
    private val remoteConfig: RemoteConfig,
    private val api: ApiClient
) : PresenterBase<StartupSplashUiEvent, StartupSplashUiModel>() {

    /**
     * Created anew in each onAttach and cancelled in onDetach, so calling onDetach before any
     * onAttach would throw on the uninitialized property.
     */
    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<StartupSplashUiModel>) {
        super.onAttach(view)
        scope = CoroutineScope(Dispatchers.Main)

        // Kill switch: this build's version code is below the remotely required minimum
        if (8511L < remoteConfig.getLong("config_killswitch_min_version")) {
            view.route(Route.StartupKill)
            return
        }

        if (!userPrefs.isUserLoggedIn) {
            navigate(Route.HomeSearch)
            return
        }

        userPrefs.userInfo.let { userInfoPrefs ->
            if (userInfoPrefs != null && userInfoPrefs.termsAccepted && !userPrefs.userInfo?.zenvotoUuid.isNullOrEmpty()) {
                navigate(Route.HomeSearch)
                return
            }
            // The stored profile is incomplete, so it is refetched; the result replaces the stored
            // info only when the fetch succeeds.
            scope.launch {
                retrieveProfile().let {
                    if (it != null) {
                        userPrefs.userInfo = it
                        if (!it.termsAccepted) {
                            navigate(Route.StartupGdpr)
                            return@launch
                        }
                    } else {
                        // A failed fetch still lets the user into home search, with the old stored
                        // info left unchanged.
                        navigate(Route.HomeSearch)
                        return@launch
                    }
                }
                navigate(Route.HomeSearch)
            }
        }
    }

    /**
     * Cancelling stops a fetch still running when the view stops, so no route fires after detach;
     * the next attach starts over.
     */
    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: StartupSplashUiEvent) {
        error("Implementation not required")
    }

    suspend fun retrieveProfile(): OrderUserInfo? = withContext(Dispatchers.Default) {
        when (val result = api.retrieveUser()) {
            is ApiResult.Error -> {
                logApiError("failed to retrieve userData with error", result)
                null
            }
            is ApiResult.Exception -> {
                logApiError("failed to retrieve userData with exception:${result.exception}", null)
                null
            }
            is ApiResult.Success -> UserMapperImpl.mapApiResponseUser(result.value)
        }
    }

    /**
     * When a notification deep link is pending, the target is wrapped so the view opens the deep
     * link on top of it.
     */
    fun navigate(route: Route) {
        when (NotificationDeepLinkManager.hasNotificationDeepLink()) {
            true -> view?.route(Route.DeepLinkProcess(route))
            false -> view?.route(route)
        }
    }

}
