/*
 * Runs Facebook login and feeds the access token into a flux-style pipeline that the hosting
 * activity owns through bind and unbind. A click on btnSso first asks the host about GDPR consent
 * and shows the agreement dialog if it is missing, then clicks the Facebook LoginButton. The SDK
 * result comes back through onActivityResult into callbackManager and then onSuccess. onSuccess
 * passes the result to the listeners that subscriptions to eventPublisher have added. Models from
 * the host enable the button, show error toasts and navigate back on success. The views must be
 * looked up before the host is bound, because models write to btnSso.
 */
package fenrivik.feature.auth.sso.facebook

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishView
import fenrivik.extension.animateWithShake
import fenrivik.feature.auth.R
import fenrivik.feature.auth.sso.showGdprDialog
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates

class SsoFacebookFragment : Fragment(), FluxishView<SsoFacebookUiEvent, SsoFacebookUiModel>, FacebookCallback<LoginResult> {
    private lateinit var btnSsoFacebook: LoginButton
    private lateinit var btnSso: Button
    val logoDrawable: Drawable? by lazy { ContextCompat.getDrawable(context!!, R.drawable.ic_facebook) }
    val ssoHost: Host by lazy {
        activity as? Host
            ?: throw IllegalStateException("Hosting activity must implement ${Host::class}")
    }
    val tracker: Tracker by lazy { getApplicationComponent().tracker() }
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * The list is replaced on each add or remove rather than changed in place, so a forEach in
     * onSuccess goes over a stable snapshot.
     */
    var loginResultListeners: List<(LoginResult) -> Unit> = emptyList()

    /**
     * It reacts only when the message changes to a non-empty value, so repeated models with the
     * same error do not toast again. A model with an empty message resets it, which lets the same
     * error show again later.
     */
    var loginErrorMessage by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue && newValue.isNotEmpty()) {
            trackEvent(TrackingEvent.SSO_FAILED)
            Toast.makeText(context, newValue, Toast.LENGTH_LONG).show()
            btnSso.animateWithShake()
        }
    }

    override val eventPublisher by lazy {
        Observable.create<SsoFacebookUiEvent> { source ->
            val listener: (LoginResult) -> Unit = { loginResult -> source.onNext(SsoFacebookUiEvent.ExecuteSso(loginResult.accessToken.token)) }
            loginResultListeners += listener
            source.setDisposable(Disposables.fromAction { loginResultListeners -= listener })
        }.doOnNext { trackEvent(TrackingEvent.SSO_STARTED) }
    }

    /**
     * The consumer writes to btnSso, so it must only receive models after initViews has run.
     */
    override val modelConsumer: Consumer<in SsoFacebookUiModel> = Consumer { model ->
        btnSso.isEnabled = model.ssoPossible
        loginErrorMessage = model.errorMessage
        if (model.ssoSucceeded) {
            trackEvent(TrackingEvent.SSO_SUCCEED)
            ssoHost.onRoute(Route.NavigationBack)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_sso_facebook, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)

        btnSso.setCompoundDrawablesWithIntrinsicBounds(logoDrawable, null, null, null)
        btnSso.setOnClickListener {
            // With consent already given, login starts at once; otherwise it starts only after the
            // user agrees in the dialog.
            if (ssoHost.isSignUpGdprCompliant(this)) {
                btnSsoFacebook.performClick()
            } else {
                showGdprDialog {
                    btnSsoFacebook.performClick()
                }
            }
        }

        // setFragment sends the login activity result to this fragment's onActivityResult.
        btnSsoFacebook.setReadPermissions("email")
        btnSsoFacebook.setFragment(this)

        // It is registered here and unregistered in onDestroyView, so the callback lives as long
        // as the view.
        LoginManager.getInstance().registerCallback(callbackManager, this)

        ssoHost.bind(this)
    }

    override fun onDestroyView() {
        ssoHost.unbind(this)
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CallbackManager turns the forwarded result into a call to onSuccess, onCancel or
        // onError.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(loginResult: LoginResult?) {
        // A null result is ignored, so no event is sent.
        loginResult?.let {
            loginResultListeners.forEach { it(loginResult) }
        }
    }

    override fun onCancel() {
        // No-op
    }

    override fun onError(error: FacebookException?) {
        // Unlike the loginErrorMessage path, this error is not tracked as SSO_FAILED.
        Toast.makeText(activity, R.string.error_default_message, Toast.LENGTH_LONG).show()
    }

    fun initViews(view: View) {
        btnSsoFacebook = view.findViewById(R.id.btnSsoFacebook)
        btnSso = view.findViewById(R.id.btnSso)
    }

    fun trackEvent(event: TrackingEvent) {
        // Every event sent from this fragment is tagged with the provider "facebook".
        tracker.trackEvent(event, mapOf("sso_provider" to "facebook"))
    }

    /**
     * The hosting activity must implement this, or the first use of ssoHost throws.
     */
    interface Host {
        fun onRoute(route: Route)
        fun bind(view: SsoFacebookFragment)
        fun unbind(view: SsoFacebookFragment)
        fun isSignUpGdprCompliant(ssoFacebookFragment: SsoFacebookFragment): Boolean
    }
}
