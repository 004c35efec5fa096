/*
 * Splash activity that hands routing to its presenter. The presenter attaches on every start and
 * detaches on stop, and each route it sends starts the target activity and finishes the splash.
 */
package fenrivik.feature.startup.splash.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import fenrivik.applicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.customcrashview.CustomCrashViewConfig
import fenrivik.feature.startup.splash.R
import fenrivik.feature.startup.splash.di.DaggerStartupSplashComponent
import fenrivik.feature.startup.splash.di.StartupSplashModule

class StartupSplashView : AppCompatActivity(), View<StartupSplashUiModel> {

    /**
     * Lazy, so the Dagger graph is built once per activity instance on the first start.
     */
    val presenter: Presenter<StartupSplashUiEvent, StartupSplashUiModel> by lazy {
        DaggerStartupSplashComponent.builder()
            .applicationComponent(applicationComponent)
            .startupSplashModule(StartupSplashModule())
            .build()
            .presenter()
    }

    override fun render(model: StartupSplashUiModel) {
        error("Implementation not required")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomCrashViewConfig.apply(javaClass)
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun route(route: Route) {
        when (route) {
            Route.HomeSearch, Route.StartupGdpr, Route.StartupKill -> {
                startActivity(route.toIntent(packageName))
                // Finishing removes the splash from the back stack.
                finish()
            }
            is Route.DeepLinkProcess -> {
                // The starting route goes underneath and the deep-link handler on top, so pressing
                // back from the deep link returns to the starting screen.
                startActivities(
                    arrayOf(
                        route.startingRoute.toIntent(packageName),
                        route.toIntent(packageName)
                    )
                )
                // Fades the new screen in with no exit animation for the splash.
                overridePendingTransition(R.anim.fade_in, 0)
                finish()
            }
            else -> error("Route not supported $route")
        }
    }
}
