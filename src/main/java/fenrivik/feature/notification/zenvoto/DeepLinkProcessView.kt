/*
 * Activity that shows a placeholder layout, sends a Load event to its injected presenter to
 * resolve the deep link, and forwards to the destination screen through route. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package fenrivik.feature.notification.zenvoto

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.notification.zenvoto.di.injectDependencies

/**
 * This activity is a dummy activity that redirects to the actual search results or campaign screen.
 */
internal class DeepLinkProcessView : AppCompatActivity(), View<DeepLinkProcessUiModel> {

    lateinit var presenter: PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_deeplink_handler)
        // Fills the lateinit presenter field, so it must run before the next two lines or reading
        // presenter throws.
        injectDependencies()
        presenter.onAttach(this)
        // Load is sent after onAttach, so this view is attached when the presenter answers.
        presenter.onUiEvent(DeepLinkProcessUiEvent.Load)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: DeepLinkProcessUiModel) {
    }

    override fun route(route: Route) {
        when (route) {
            is Route.SearchResults, is Route.Campaign -> {
                // Finishing right after launching the target keeps this activity out of the back
                // stack, and the fade replaces the default transition.
                startActivity(route.toIntent(packageName))
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            is Route.NavigationBack -> finish()
            else -> throw IllegalStateException("Unsupported route ${route.url}")
        }
    }
}
