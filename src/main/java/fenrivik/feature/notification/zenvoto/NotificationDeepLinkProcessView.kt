/*
 * Activity that only passes a pending notification deep link on. On creation it attaches to its
 * presenter and sends Load, then acts on the route it gets back. Campaign and search routes start
 * another activity and close this one, while a back route just closes it.
 */
package fenrivik.feature.notification.zenvoto

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.notification.zenvoto.di.injectDependencies

class NotificationDeepLinkProcessView : AppCompatActivity(),
    View<NotificationDeepLinkProcessUiModel> {

    lateinit var presenter: PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_deeplink_handler)
        // presenter is lateinit, so it must be assigned by this point or onAttach throws.
        injectDependencies()
        presenter.onAttach(this)

        presenter.onUiEvent(NotificationDeepLinkProcessUiEvent.Load)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: NotificationDeepLinkProcessUiModel) {
        // Nothing to render; this screen only forwards to another route.
    }

    override fun route(route: Route) {
        // Any other route throws, because this screen expects only these three.
        when (route) {
            is Route.SearchResults, is Route.Campaign -> {
                startActivity(route.toIntent(packageName))
                finish()
                // Called right after finish so the switch uses fade animations.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            is Route.NavigationBack -> finish()

            else -> throw IllegalStateException("Unsupported route ${route.url}")
        }
    }
}
