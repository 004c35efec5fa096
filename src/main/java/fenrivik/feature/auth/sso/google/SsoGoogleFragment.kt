/*
 * Shows a Google sign-in button and launches the Google sign-in activity, after a GDPR dialog
 * unless the host reports compliance. A successful result becomes an ExecuteSso event carrying the
 * account's ID token. Results pass from onActivityResult to loginResultListeners; each
 * subscription to eventPublisher adds a listener there and removes it on dispose. The hosting
 * activity must implement Host. It binds the fragment when the view is created, unbinds it when
 * the view is destroyed, and in between pushes SsoGoogleUiModel values to modelConsumer. Tracking
 * events record start, success and failure, each tagged with the google provider.
 */
package fenrivik.feature.auth.sso.google

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishView
import fenrivik.extension.animateWithShake
import fenrivik.feature.auth.R
import fenrivik.feature.auth.sso.showGdprDialog
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import kotlin.properties.Delegates

class SsoGoogleFragment : Fragment(), FluxishView<SsoGoogleUiEvent, SsoGoogleUiModel> {
    private lateinit var btnLogin: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sso_google, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        btnLogin.setCompoundDrawablesWithIntrinsicBounds(logoDrawable, null, null, null)
        // Sign-in starts at once when the host reports GDPR compliance; otherwise it starts only
        // when the dialog's callback runs.
        btnLogin.setOnClickListener {
            // 12 is the request code of the Google sign-in activity
            if (host.isSignUpGdprCompliant(this))
                startActivityForResult(google.signInIntent, 12)
            else
                showGdprDialog { startActivityForResult(google.signInIntent, 12) }
        }
        // This is the first use of host, so an activity that does not implement Host fails here,
        // when the view is created.
        host.bind(this)
    }

    override fun onDestroyView() {
        // Pairs with bind in onViewCreated, so each recreated view is bound again by its own
        // onViewCreated.
        host.unbind(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with this request code and RESULT_OK is handled; cancelled or other
        // results are ignored without feedback.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK)
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                // With no active eventPublisher subscription the list is empty, and the account is
                // dropped.
                loginResultListeners.forEach { it(account!!) }
            } catch (e: ApiException) {
                Toast.makeText(context, R.string.error_default_message, Toast.LENGTH_LONG).show()
            }
    }

    private fun initViews(view: View) {
        btnLogin = view.findViewById(R.id.btnSso)
    }

    override val eventPublisher by lazy {
        Observable.create<SsoGoogleUiEvent> { source ->
            val listener = { account: GoogleSignInAccount -> source.onNext(SsoGoogleUiEvent.ExecuteSso(account.idToken!!)) }
            // += builds a new list rather than mutating the old one, so a listener removed during
            // forEach does not disturb that iteration.
            loginResultListeners += listener
            source.setDisposable(Disposables.fromAction { loginResultListeners -= listener })
        }.doOnNext { trackEvent(TrackingEvent.SSO_STARTED) }
    }

    override val modelConsumer =
        Consumer<SsoGoogleUiModel> { model ->
            btnLogin.isEnabled = model.ssoPossible
            loginErrorMessage = model.errorMessage
            // Every model with ssoSucceeded true tracks success and navigates back again.
            if (model.ssoSucceeded) {
                trackEvent(TrackingEvent.SSO_SUCCEED)
                host.onRoute(Route.NavigationBack)
            }
        }

    private val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    /**
     * The activity is cast once and cached; a non-Host activity throws IllegalStateException.
     */
    private val host by lazy { activity as? Host ?: throw IllegalStateException("Hosting activity must implement ${Host::class}") }

    private val google by lazy {
        // The requested ID token is what eventPublisher sends in ExecuteSso; context!! requires
        // the fragment to be attached on first use.
        GoogleSignIn.getClient(context!!, GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_login_client_id))
            .requestEmail()
            .build());
    }

    private val logoDrawable by lazy { ContextCompat.getDrawable(context!!, R.drawable.ic_google) }

    private var loginResultListeners: List<(GoogleSignInAccount) -> Unit> = emptyList()

    /**
     * Toast, shake and SSO_FAILED fire only when the message changes to a non-empty value: "" to
     * "Bad" shows it, "Bad" to "Bad" does nothing, and "Bad" shows again only after another value
     * comes in between.
     */
    private var loginErrorMessage : String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue && newValue.isNotEmpty()) {
            trackEvent(TrackingEvent.SSO_FAILED)
            Toast.makeText(context, newValue, Toast.LENGTH_LONG).show()
            btnLogin.animateWithShake()
        }
    }

    private fun trackEvent(event: TrackingEvent) =
        tracker.trackEvent(event, mapOf("sso_provider" to "google"))

    interface Host {
        fun bind(view: SsoGoogleFragment)

        fun unbind(view: SsoGoogleFragment)

        fun isSignUpGdprCompliant(view: SsoGoogleFragment): Boolean

        fun onRoute(route: Route)
    }
}
