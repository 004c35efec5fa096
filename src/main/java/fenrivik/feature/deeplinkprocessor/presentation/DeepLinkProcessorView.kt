package fenrivik.feature.deeplinkprocessor.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.deeplinkprocessor.R
import fenrivik.feature.deeplinkprocessor.di.injectDependencies
import javax.inject.Inject

/**
 * The view of the deep link processor feature.
 *
 * It is an Android view and therefore a thin wrapper around the Android API.
 */
class DeepLinkProcessorView : AppCompatActivity(), View<DeepLinkProcessorUiModel> {
    /**
     * The presenter that implements the presentation logic.
     */
    @Inject
    lateinit var presenter: PresenterBase<DeepLinkProcessorUiEvent, DeepLinkProcessorUiModel>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_deeplink_processor)
        // Injection must come before any use of the lateinit presenter.
        injectDependencies()
        presenter.onAttach(this)

        // A missing intent URI becomes an empty string, which the parser rejects, so the user
        // lands on home search.
        val deepLinkUrl = intent.dataString ?: ""
        presenter.onUiEvent(
            DeepLinkProcessorUiEvent.DeepLinkData(
                deepLinkUrl
            )
        )
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(deeplinkProcessorUiModel: DeepLinkProcessorUiModel) {
        // nothing to do here to render so far
    }

    /**
     * Routes other than these two are ignored, leaving this activity open.
     */
    override fun route(route: Route) {
        when (route) {
            is Route.BookingOverview -> {
                // Finishing first keeps this activity out of the back stack behind the target
                // screen.
                finish()
                startActivity(route.toIntent(packageName))
            }
            is Route.HomeSearch -> {
                finish()
                startActivity(route.toIntent(packageName))
            }
            else -> {
            }
        }
    }
}
