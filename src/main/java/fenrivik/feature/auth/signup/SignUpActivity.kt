/*
 * Runs the sign-up screen around a single presenter, which is built on first use from the
 * application component. The presenter is bound to this activity and to each child fragment, and
 * every binding gets its own action and UI-model mappers. The activity binds itself in onStart and
 * unbinds in onStop, and the Host methods bind or unbind whichever fragment is passed in. Each
 * model from the presenter sets the progress bar's visibility and caches the GDPR flag, which both
 * sign-on fragments read back. Facebook and Google fragments are added only when their
 * remote-config flags are on.
 */
package fenrivik.feature.auth.signup

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import fenrivik.getApplicationComponent
import fenrivik.common.helpers.HelperBitmap
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishPresenter2
import fenrivik.common.rx.FluxishView
import fenrivik.extension.adjustStatusBarHeightIfNotchWhenMeasured
import fenrivik.extension.inTransaction
import fenrivik.feature.auth.R
import fenrivik.feature.auth.signup.di.DaggerSignUpComponent
import fenrivik.feature.auth.signup.di.SignUpModule
import fenrivik.feature.auth.signup.email.SignUpWithEmailActionMapper
import fenrivik.feature.auth.signup.email.SignUpWithEmailFragment
import fenrivik.feature.auth.signup.email.SignUpWithEmailUiModelMapper
import fenrivik.feature.auth.signup.facebook.SignUpFacebookUiModelMapper
import fenrivik.feature.auth.signup.google.SignUpGoogleUiModelMapper
import fenrivik.feature.auth.sso.facebook.SsoFacebookActionMapper
import fenrivik.feature.auth.sso.facebook.SsoFacebookFragment
import fenrivik.feature.auth.sso.google.SsoGoogleActionMapper
import fenrivik.feature.auth.sso.google.SsoGoogleFragment
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SignUpActivity : AppCompatActivity(),
    SignUpWithEmailFragment.Host,
    SsoFacebookFragment.Host,
    SsoGoogleFragment.Host,
    FluxishView<SignUpUiEvent, SignUpUiModel> {


    val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    val remoteConfig: RemoteConfig by lazy { getApplicationComponent().remoteConfig() }
    /**
     * Built once on first access, so getApplicationComponent() must be reachable by then. The same
     * instance is passed to every bindUi call below, so the activity and all fragments are bound
     * to one SignUpState presenter.
     */
    val presenter: FluxishPresenter2<SignUpState> by lazy {
        DaggerSignUpComponent.builder()
            .applicationComponent(getApplicationComponent())
            .signUpModule(SignUpModule())
            .build()
            .presenter()
    }
    val root by lazy { findViewById<View>(R.id.rootLayout) }
    val statusBar by lazy { findViewById<View>(R.id.signup_status_bar) }
    val ivBackground by lazy { findViewById<ImageView>(R.id.ivBackground) }
    val btnBack by lazy { findViewById<View>(R.id.btnBack) }
    val pbLoginInFlight by lazy { findViewById<View>(R.id.pbLoginInFlight) }
    val tvSSoDivider by lazy { findViewById<View>(R.id.tvSSoDivider) }
    val errorColor by lazy { ContextCompat.getColor(this, R.color.a2b_error) }
    /**
     * Holds the flag from the latest model. It stays false until the first model arrives, so a
     * sign-on fragment that asks earlier gets false.
     */
    private var isGdprCompliant: Boolean = false

    /**
     * The activity itself emits no UI events.
     */
    override val eventPublisher: Observable<out SignUpUiEvent> = Observable.empty()

    /**
     * Invoked for each SignUpUiModel the presenter pushes while the activity is bound.
     */
    override val modelConsumer: Consumer<in SignUpUiModel> = Consumer { model: SignUpUiModel ->

        if (model.progressBarLoginInFlightVisible) {
            pbLoginInFlight.visibility = View.VISIBLE
        } else {
            pbLoginInFlight.visibility = View.GONE
        }

        isGdprCompliant = model.isGdprCompliant
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        tracker.trackView(TrackingView.SIGNUP)

        adjustStatusBarHeightIfNotchWhenMeasured(statusBar)

        // The two flags are checked independently, and the divider becomes visible if either one
        // is enabled. A disabled provider's container is set to GONE rather than left as empty
        // space.
        supportFragmentManager.inTransaction {
            if (remoteConfig.getBoolean("flag_sso_enabled_facebook")) {
                replace(R.id.fragmentSsoFacebook, SsoFacebookFragment())
                tvSSoDivider.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.fragmentSsoFacebook).visibility = View.GONE
            }

            if (remoteConfig.getBoolean("flag_sso_enabled_google")) {
                replace(R.id.fragmentSsoGoogle, SsoGoogleFragment())
                tvSSoDivider.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.fragmentSsoGoogle).visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Decoded again on every onStart, because nothing caches the bitmap between starts.
        val bitmap = HelperBitmap.decodeFullscreen(resources, R.drawable.img_login)
        ivBackground.setImageBitmap(bitmap)

        btnBack.setOnClickListener { finish() }

        // Binding here and unbinding in onStop means the activity receives models only between
        // start and stop.
        presenter.bindUi(this, SignUpActionMapper(), SignUpUiModelMapper())
    }

    override fun onStop() {
        presenter.unbindUi(this)
        // Swaps in an empty listener, so a tap after stop no longer calls finish().
        btnBack.setOnClickListener {  }
        super.onStop()
    }

    override fun onLoginErrorMessage(signUpWithEmailFragment: SignUpWithEmailFragment, errorMessage: String) {
        val snackBar = Snackbar.make(root, errorMessage, Snackbar.LENGTH_LONG)
        snackBar.view.setBackgroundColor(errorColor)
        snackBar.show()
    }

    /**
     * Only NavigationBack is handled, and any other Route is ignored here. RESULT_OK tells the
     * caller that sign-up completed this way.
     */
    override fun onRoute(route: Route) {
        if (route is Route.NavigationBack) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Binds the email fragment to the shared presenter, using mappers specific to email sign-up.
     */
    override fun bind(signUpWithEmailFragment: SignUpWithEmailFragment) {
        this.presenter.bindUi(
            signUpWithEmailFragment,
            SignUpWithEmailActionMapper(),
            SignUpWithEmailUiModelMapper(resources)
        )
    }

    override fun unbind(signUpWithEmailFragment: SignUpWithEmailFragment) {
        this.presenter.unbindUi(signUpWithEmailFragment)
    }

    /**
     * Answers from the value cached by modelConsumer rather than querying the presenter.
     */
    override fun isSignUpGdprCompliant(src: SsoFacebookFragment): Boolean = isGdprCompliant

    override fun unbind(ssoFacebookFragment: SsoFacebookFragment) {
        this.presenter.unbindUi(ssoFacebookFragment)
    }

    /**
     * The Facebook fragment pairs the SSO action mapper with a sign-up–specific UI-model mapper.
     */
    override fun bind(ssoFacebookFragment: SsoFacebookFragment) {
        this.presenter.bindUi(
            ssoFacebookFragment,
            SsoFacebookActionMapper(),
            SignUpFacebookUiModelMapper(resources)
        )
    }

    override fun isSignUpGdprCompliant(src: SsoGoogleFragment): Boolean = isGdprCompliant

    override fun unbind(ssoGoogleFragment: SsoGoogleFragment) {
        this.presenter.unbindUi(ssoGoogleFragment)
    }

    /**
     * Mirrors the Facebook binding, using the Google-specific mappers.
     */
    override fun bind(ssoGoogleFragment: SsoGoogleFragment) {
        this.presenter.bindUi(
            ssoGoogleFragment,
            SsoGoogleActionMapper(),
            SignUpGoogleUiModelMapper(resources)
        )
    }
}
