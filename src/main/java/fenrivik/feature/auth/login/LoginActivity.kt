/*
 * Runs the login screen: it sets the layout, tracks the view and embeds the Facebook and Google
 * SSO fragments only when their remote config flags are on. One presenter, built lazily from the
 * application component, is shared by the activity and its child fragments. Each fragment calls
 * back into bind or unbind to attach to that presenter with its own action and UI model mappers.
 * The activity attaches itself between onStart and onStop, so it only gets model updates (the
 * in-flight progress bar) while started. Routes passed to onRoute become navigation, and email
 * login errors appear as a snackbar.
 */
package fenrivik.feature.auth.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import fenrivik.common.helpers.HelperBitmap
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishPresenter2
import fenrivik.common.rx.FluxishView
import fenrivik.extension.adjustStatusBarHeightIfNotchWhenMeasured
import fenrivik.extension.inTransaction
import fenrivik.feature.auth.R
import fenrivik.feature.auth.login.di.DaggerLoginComponent
import fenrivik.feature.auth.login.di.LoginModule
import fenrivik.feature.auth.login.email.LoginEmailActionMapper
import fenrivik.feature.auth.login.email.LoginEmailFragment
import fenrivik.feature.auth.login.email.LoginEmailUiModelMapper
import fenrivik.feature.auth.sso.facebook.SsoFacebookActionMapper
import fenrivik.feature.auth.sso.facebook.SsoFacebookFragment
import fenrivik.feature.auth.sso.facebook.SsoFacebookUiModelMapper
import fenrivik.feature.auth.sso.google.SsoGoogleActionMapper
import fenrivik.feature.auth.sso.google.SsoGoogleFragment
import fenrivik.feature.auth.sso.google.SsoGoogleUiModelMapper
import fenrivik.getApplicationComponent
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LoginActivity : AppCompatActivity()
, LoginEmailFragment.Host
, SsoFacebookFragment.Host
, SsoGoogleFragment.Host
, FluxishView<LoginUiEvent, LoginUiModel> {

    val statusBar: View by lazy { findViewById<View>(R.id.login_status_bar) }

    val root: View by lazy { findViewById<View>(R.id.rootLayout) }

    val ivBackground: ImageView by lazy { findViewById<ImageView>(R.id.ivBackground) }
    val btnBack: View by lazy { findViewById<View>(R.id.btnBack) }
    val pbLoginInFlight: View by lazy { findViewById<View>(R.id.pbLoginInFlight) }
    val tvSSoDivider: View by lazy { findViewById<View>(R.id.tvSSoDivider) }


    val tracker: Tracker by lazy { getApplicationComponent(this).tracker() }
    val remoteConfig: RemoteConfig by lazy { getApplicationComponent(this).remoteConfig() }
    // Built once per activity instance, so every bindUi call below shares one presenter and
    // therefore one LoginState across the email and SSO fragments.
    val presenter: FluxishPresenter2<LoginState> by lazy {
        DaggerLoginComponent
            .builder()
            .applicationComponent(getApplicationComponent(this))
            .loginModule(LoginModule())
            .build()
            .presenter()
    }


    // The activity sends no events of its own; the fragments produce all user input.
    override val eventPublisher: Observable<out LoginUiEvent> = Observable.empty()
    override val modelConsumer: Consumer<in LoginUiModel> = Consumer { model ->
        pbLoginInFlight.visibility = if (model.progressBarLoginInFlightVisible) View.VISIBLE else View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        tracker.trackView(TrackingView.LOGIN)

        adjustStatusBarHeightIfNotchWhenMeasured(statusBar)

        // The flags are checked independently, and each enabled one makes the divider visible. A
        // disabled provider's container is hidden rather than left empty. With both flags false
        // the transaction replaces nothing and the divider keeps its layout visibility.
        supportFragmentManager.inTransaction {
            if (remoteConfig.getBoolean("flag_sso_enabled_facebook")) {
                replace(R.id.fragmentSsoFacebook, SsoFacebookFragment())
                tvSSoDivider.visibility = View.VISIBLE
            } else
                findViewById<View>(R.id.fragmentSsoFacebook).visibility = View.GONE

            if (remoteConfig.getBoolean("flag_sso_enabled_google")) {
                replace(R.id.fragmentSsoGoogle, SsoGoogleFragment())
                tvSSoDivider.visibility = View.VISIBLE
            } else
                findViewById<View>(R.id.fragmentSsoGoogle).visibility = View.GONE
        }
    }


    override fun onStart() {
        super.onStart()
        // The background is decoded again on every start, so returning to the screen decodes a new
        // bitmap.
        HelperBitmap
            .decodeFullscreen(resources, R.drawable.img_login)
            .let(ivBackground::setImageBitmap)

        btnBack.setOnClickListener { finish() }

        presenter.bindUi(this, LoginActionMapper(), LoginUiModelMapper())
    }


    override fun onStop() {
        // After stop, the empty listener makes back taps do nothing until onStart sets the finish
        // listener again.
        presenter.unbindUi(this)

        btnBack.setOnClickListener { }
        super.onStop()
    }


    override fun bind(loginEmailFragment: LoginEmailFragment) {
        // Each bind creates fresh mappers, so no mapper state carries over between binds of the
        // same fragment.
        presenter.bindUi(loginEmailFragment, LoginEmailActionMapper(), LoginEmailUiModelMapper(resources))
    }


    override fun unbind(loginEmailFragment: LoginEmailFragment) {
        presenter.unbindUi(loginEmailFragment)
    }


    override fun bind(ssoFacebookFragment: SsoFacebookFragment) {
        presenter.bindUi(ssoFacebookFragment, SsoFacebookActionMapper(), SsoFacebookUiModelMapper(resources))
    }


    override fun unbind(ssoFacebookFragment: SsoFacebookFragment) {
        presenter.unbindUi(ssoFacebookFragment)
    }


    override fun bind(ssoGoogleFragment: SsoGoogleFragment) {
        presenter.bindUi(ssoGoogleFragment, SsoGoogleActionMapper(), SsoGoogleUiModelMapper(resources))
    }


    override fun unbind(ssoGoogleFragment: SsoGoogleFragment) {
        presenter.unbindUi(ssoGoogleFragment)
    }


    override fun onLoginErrorMessage(loginEmailFragment: LoginEmailFragment, errorMessage: String) {
        Snackbar
            .make(root, errorMessage, Snackbar.LENGTH_LONG)
            .also {
                // The snackbar is given the error colour before it is shown.
                it.view.setBackgroundResource(R.color.a2b_error)
                it.show()
            }
    }


    // Only reset-password and back routes have any effect here; every other route is ignored. Back
    // sets RESULT_OK for the caller before closing.
    override fun onRoute(route: Route) {
        when (route) {
            is Route.AuthResetPassword -> route.toIntent(packageName).also(::startActivity)
            is Route.NavigationBack -> setResult(Activity.RESULT_OK).also { finish() }
            else -> {}
        }
    }


    // Both SSO hosts answer false, so this screen never reports SSO sign-up as GDPR compliant.
    override fun isSignUpGdprCompliant(src: SsoFacebookFragment): Boolean = false
    override fun isSignUpGdprCompliant(src: SsoGoogleFragment): Boolean = false
}
