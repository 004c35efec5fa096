/*
 * Login screen that turns text edits and login taps into UI events on an Rx stream, and draws each
 * incoming UI model onto its views. The host activity gets the fragment in onViewCreated, after
 * the views are looked up, and lets it go in onDestroyView. Login taps reach the stream through a
 * listener list. Each subscription to the execute-login observable adds to that list and removes
 * its entry when disposed. Login failures and success are passed back to the host.
 */
package fenrivik.feature.auth.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishView
import fenrivik.extension.animateWithShake
import fenrivik.extension.closeKeyboard
import fenrivik.feature.auth.R
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates

class LoginEmailFragment : Fragment(),
    FluxishView<LoginEmailUiEvent, LoginEmailUiModel> {

    interface Host {
        fun bind(fragment: LoginEmailFragment)
        fun unbind(fragment: LoginEmailFragment)
        fun onRoute(route: Route)
        fun onLoginErrorMessage(fragment: LoginEmailFragment, message: String)
    }

    private val tracker: Tracker by lazy {
        getApplicationComponent().tracker()
    }

    private val host: Host by lazy {
        // Resolved on first use only, so an activity that does not implement Host fails at that
        // point rather than on attach.
        if (activity !is Host) throw IllegalStateException("Hosting activity must implement ${LoginEmailFragment.Host::class}")
        else activity as Host
    }

    /**
     * A read-only list that is replaced on each += or -=, so a click iterates a stable snapshot.
     * It holds one entry per live execute-login subscription.
     */
    private var onExecuteLoginRequestedListeners = listOf<() -> Unit>()

    /**
     * Side effects run only when the message changes to a non-empty value. If the same "X" arrives
     * in two models in a row, the shake and tracking happen once. Going "X" to "" and back to "X"
     * triggers them again.
     */
    private var loginErrorMessage: String by Delegates.observable<String>("") { _, oldValue, newValue ->
        if (oldValue != newValue && newValue.isNotEmpty()) {
            tracker.trackEvent(TrackingEvent.LOGIN_FAILED)
            btnLogin.animateWithShake()
            host.onLoginErrorMessage(
                fragment = this@LoginEmailFragment,
                message = newValue
            )
        }
    }

    lateinit var tilEmail: TextInputLayout
    lateinit var etEmail: TextView

    lateinit var tilPassword: TextInputLayout
    lateinit var etPassword: TextView

    lateinit var btnLogin: View
    lateinit var tvForgotPassword: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_login_email,
        container,
        false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)

        // Must follow initViews, because eventPublisher and modelConsumer use the lateinit views.
        host.bind(this)
    }

    override fun onStart() {
        super.onStart()

        tvForgotPassword.setOnClickListener {
            // Hands the currently typed email to the reset route.
            host.onRoute(Route.AuthResetPassword(etEmail.text.toString()))
        }

        btnLogin.setOnClickListener {
            activity?.closeKeyboard()
            onExecuteLoginRequestedListeners.forEach { it() }
        }
    }

    override fun onStop() {
        // While stopped, taps do nothing, and onStart installs the real handlers again.
        btnLogin.setOnClickListener { }
        tvForgotPassword.setOnClickListener { }

        super.onStop()
    }

    override fun onDestroyView() {
        // Called before super so the host can still reach the views while unbinding.
        host.unbind(this)
        super.onDestroyView()
    }

    fun initViews(view: View) {
        tilEmail = view.findViewById(R.id.textInputEmail)
        etEmail = view.findViewById(R.id.editTextEmail)

        tilPassword = view.findViewById(R.id.textInputPassword)
        etPassword = view.findViewById(R.id.editTextPassword)

        btnLogin = view.findViewById(R.id.btnLogin)
        tvForgotPassword = view.findViewById(R.id.tvForgotPassword)

    }

    /**
     * Every model overwrites all view states, so it must only arrive between bind and unbind.
     */
    override val modelConsumer: Consumer<LoginEmailUiModel> =
        Consumer<LoginEmailUiModel> {
            tilEmail.error = it.emailError
            tilPassword.error = it.passwordError

            etEmail.isEnabled = it.editEmailPossible
            // An emailValidationIcon of 0 means no icon. Any other value is a drawable resource
            // placed at the end position. context!! throws if the fragment is detached.
            etEmail.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (it.emailValidationIcon != 0) ContextCompat.getDrawable(context!!, it.emailValidationIcon) else null,
                null)
            etPassword.isEnabled = it.editPasswordPossible

            tvForgotPassword.isEnabled = it.forgotPasswordPossible

            btnLogin.isEnabled = it.loginPossible

            loginErrorMessage = it.loginErrorMessage

            // Tracking and navigation run for every model that has loginSucceeded set.
            if (it.loginSucceeded) {
                tracker.trackEvent(TrackingEvent.LOGIN_SUCCEED)
                host.onRoute(Route.NavigationBack)
            }
        }

    /**
     * Lazy, so the text-change streams are built on first access, which has to come after
     * initViews.
     */
    override val eventPublisher: Observable<out LoginEmailUiEvent> by lazy {
        fun addExecuteRequestedListener(): Observable<LoginEmailUiEvent> {
            return Observable.create<LoginEmailUiEvent> { emitter ->
                run {
                    val listener = {
                        emitter.onNext(
                            LoginEmailUiEvent.ExecuteLogin()
                        )

                        tracker.trackEvent(TrackingEvent.LOGIN_SUBMITTED)
                        Unit
                    }
                    onExecuteLoginRequestedListeners += listener

                    emitter.setDisposable(
                        Disposables.fromAction {
                            // Disposing the subscription removes exactly this listener, so later
                            // taps stop emitting.
                            onExecuteLoginRequestedListeners -= listener
                        }
                    )
                }
            }
        }

        Observable.merge<LoginEmailUiEvent>(
            RxTextView.textChanges(etPassword).skipInitialValue()
                .map { LoginEmailUiEvent.SetPassword(it.toString()) },

            RxTextView.textChanges(etEmail).skipInitialValue()
                .map { LoginEmailUiEvent.SetEmail(it.toString()) },

            addExecuteRequestedListener()
        )
    }
}
