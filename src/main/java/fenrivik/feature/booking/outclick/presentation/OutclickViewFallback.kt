/*
 * Hosts an external booking page in a WebView and hands page loads, back presses and dialog
 * choices to an injected presenter as UI events, then reacts to the models and routes it returns.
 * onCreate injects dependencies, checks the session and wires views. onStart attaches the
 * presenter and sends Load with the token. The rendered Load model sets outclickUrl and loads it.
 * The WebView client and onBackPressed read outclickUrl, so both rely on that model having
 * rendered first.
 */
package fenrivik.feature.booking.outclick.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.booking.outclick.R
import fenrivik.feature.booking.outclick.di.injectDependencies
import fenrivik.repository.debugmanager.DebugConfigManager
import fenrivik.repository.state.SessionState
import javax.inject.Inject

class OutclickViewFallback : AppCompatActivity(), View<OutclickUiModel> {
    /**
     * Read once from the intent; a missing extra or null intent throws IllegalArgumentException on
     * first access.
     */
    val fareBookingToken by lazy {
        intent?.getStringExtra(FARE_BOOKING_TOKEN) ?: throw IllegalArgumentException("FareBookingToken expected")
    }

    val back by lazy { findViewById<android.view.View>(R.id.outclick_toolbar_back) }
    val loading by lazy { findViewById<android.view.View>(R.id.outclick_loading) }
    val done by lazy { findViewById<android.view.View>(R.id.outclick_done) }
    val webView by lazy { findViewById<WebView>(R.id.outclick_webview) }

    /**
     * Only render assigns this, from a Load model; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outclickUrl: String

    @Inject
    internal lateinit var presenter: Presenter<OutclickUiEvent, OutclickUiModel>
    @Inject
    lateinit var debugConfigManager: DebugConfigManager
    @Inject
    lateinit var sessionState: SessionState
    @Inject
    internal lateinit var tracker: OutclickTracker

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            presenter.onUiEvent(OutclickUiEvent.PageLoadStart(url))
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Any URL containing outclickUrl as a substring, including the start page itself,
            // sends no PageLoadEnd event.
            if (!url.contains(outclickUrl)) {
                presenter.onUiEvent(OutclickUiEvent.PageLoadEnd(url))
            }
            super.onPageFinished(view, url)
        }
    }

    /**
     * Built on first use and reused after that; confirming sends OutclickCancelled for this token,
     * and declining does nothing.
     */
    val outclickCancel by lazy {
        outclickDialogCancellation(
            context = this,
            tracker = tracker,
            positiveAction = { presenter.onUiEvent(OutclickUiEvent.OutclickCancelled(fareBookingToken)) },
            negativeAction = { }
        )
    }

    /**
     * Shown from the done button; confirming reports success and declining reports failure, both
     * with the token.
     */
    val outclickConfirm by lazy {
        outclickDialogConfirmation(
            context = this,
            tracker = tracker,
            positiveAction = { presenter.onUiEvent(OutclickUiEvent.OutclickSuccess(fareBookingToken)) },
            negativeAction = { presenter.onUiEvent(OutclickUiEvent.OutclickFailure(fareBookingToken)) },
            onDismissAction = { }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()

        // Returning before setContentView means none of the lazy views are ever looked up once the
        // route has finished the activity.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }

        setContentView(R.layout.view_outclick_fallback)
        tracker.view()

        back.setOnClickListener {
            // The toolbar button always reports that the web view cannot go back, unlike the
            // hardware back path below.
            presenter.onUiEvent(OutclickUiEvent.Back(webCanGoBack = false))
        }

        done.setOnClickListener {
            outclickConfirm.show()
        }

        webView.webViewClient = this.webViewClient
        webView.settings.javaScriptEnabled = true
        // The page is loaded when the presenter renders a Load model; the token is read here so a
        // missing extra still fails at start-up.
        fareBookingToken
    }

    override fun onStart() {
        super.onStart()
        // Attaching before sending Load lets the presenter render into this view. Because onStart
        // runs on every return from onStop, Load is sent again and the page reloads.
        presenter.onAttach(this)
        presenter.onUiEvent(OutclickUiEvent.Load(fareBookingToken))
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: OutclickUiModel) {
        when {
            model is OutclickUiModel.Load -> {
                outclickUrl = model.url
                webView.loadUrl(model.url)
            }
            model is OutclickUiModel.Loading -> loading.visibility = android.view.View.VISIBLE
            model is OutclickUiModel.Loaded -> loading.visibility = android.view.View.GONE
            model is OutclickUiModel.BackClicked -> handleBackClickedModel(model)
        }
    }

    override fun route(route: Route) {
        when {
            route is Route.NavigationBack -> {
                finish()
            }
            route is Route.SearchResults -> {
                // CLEAR_TOP reuses an existing search results activity and drops those above it.
                startActivity(route.toIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            route is Route.BookingErrorOutclick
                || route is Route.BookingGuidance
                || route == Route.PaymentConfirmation
                || route == Route.StartupSplash -> {
                startActivity(route.toIntent(packageName))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val history = webView.copyBackForwardList()

        // Looks at the previous history entry. If that entry is null, or its URL contains
        // outclickUrl, web back is false. For example, one step past the start page gives false,
        // while two pages deep gives true.
        val webBack =
                if (history.getItemAtIndex(history.currentIndex - 1)?.url?.contains(outclickUrl) != false) {
                    false
                } else {
                    true
                }
        presenter.onUiEvent(OutclickUiEvent.Back(webCanGoBack = webBack))
    }

    fun handleBackClickedModel(clicked: OutclickUiModel.BackClicked) {
        // Going back in the WebView happens only when the presenter says so; otherwise the user
        // confirms cancellation in the dialog.
        if (clicked.navigateWebBack) {
            webView.goBack()
        } else {
            outclickCancel.show()
        }
    }

    private companion object {
        const val FARE_BOOKING_TOKEN = "fare_booking_token"
    }
}
