/*
 * Runs an email sign-up form: text edits, terms checkbox toggles and sign-up taps become one
 * merged stream of UI events, and each incoming model is drawn back onto the views. The fragment
 * hands itself to the Host activity through bind once its views exist and calls unbind before they
 * are destroyed. Sign-up taps reach the stream only through listeners that stream subscriptions
 * register, and the click handler that fires them is active only between onStart and onStop. A new
 * non-empty error message from the model is reported once, through an observable property.
 */
package fenrivik.feature.auth.signup.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.textChanges

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Route
import fenrivik.common.rx.FluxishView
import fenrivik.components.A2BCheckbox
import fenrivik.extension.animateWithShake
import fenrivik.extension.closeKeyboard
import fenrivik.extension.kotlin.toHtml
import fenrivik.feature.auth.R
import fenrivik.feature.auth.misc.checkedChanges
import fenrivik.feature.auth.signup.email.SignUpWithEmailUiEvent.ExecuteSignUp
import fenrivik.feature.auth.signup.email.SignUpWithEmailUiEvent.SetEmail
import fenrivik.feature.auth.signup.email.SignUpWithEmailUiEvent.SetPassword
import fenrivik.feature.auth.signup.email.SignUpWithEmailUiEvent.SetTacAccepted
import fenrivik.tracking.TrackingEvent

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import kotlin.properties.Delegates

class SignUpWithEmailFragment : Fragment(), FluxishView<SignUpWithEmailUiEvent, SignUpWithEmailUiModel> {

    private val tracker by lazy { getApplicationComponent().tracker() }
    /**
     * Throws on first access if the activity is null or does not implement Host.
     */
    private val host by lazy { activity as? Host ?: error("Hosting activity must implement ${Host::class}") }
    private val passwordValidationErrorMessage by lazy { getString(R.string.signup_password_validation_alert_view) }

    /**
     * The list is replaced rather than mutated on each add or remove, so forEach in the click
     * handler walks a stable snapshot. Each live subscription to the tap stream holds one entry.
     */
    private var onExecuteSignUpRequestedListeners = listOf<() -> Unit>()

    private lateinit var textInputEmail: TextInputLayout
    private lateinit var editTextEmail: TextView
    private lateinit var textInputPassword: TextInputLayout
    private lateinit var editTextPassword: TextView
    private lateinit var checkboxTerms: A2BCheckbox
    private lateinit var buttonSignUp: View

    private var signUpPossible: Boolean = false
    /**
     * True when the model has no email error but does have a password error. Checked by the click
     * handler after signUpPossible.
     */
    private var needShowPassValidationInfo: Boolean = false

    // Reports each new non-empty sign-up error to the host
    private var loginErrorMessage: String by Delegates.observable("") { _, old, new ->
        if (old != new && new.isNotEmpty()) {
            // Fires only when the message changes to a non-empty value. For example, "" to "Bad"
            // reports, "Bad" to "Bad" does not, and "Bad" to "" then back to "Bad" reports again.
            tracker.trackEvent(TrackingEvent.SIGNUP_FAIL)
            buttonSignUp.animateWithShake()
            host.onLoginErrorMessage(this, new)
        }
    }

    /**
     * Lazy, so the first access must come after initViews. Before that, the lateinit views throw
     * UninitializedPropertyAccessException.
     */
    override val eventPublisher: Observable<SignUpWithEmailUiEvent> by lazy {
        // skipInitialValue drops the current text emitted on subscription, so only user edits
        // become SetEmail or SetPassword events.
        val emailEvents = editTextEmail.textChanges().skipInitialValue().map {
            SetEmail(it.toString())
        }
        val passwordEvents = editTextPassword.textChanges().skipInitialValue().map {
            SetPassword(it.toString())
        }
        val tacChecked = checkboxTerms.checkedChanges().map {
            SetTacAccepted(it)
        }
        // Each subscriber adds its own listener. Disposing the subscription removes that listener,
        // so later taps emit nothing for it.
        val executeSignUpObs = Observable.create<SignUpWithEmailUiEvent> { emitter ->
            val listener: (() -> Unit) = {
                emitter.onNext(ExecuteSignUp())
                tracker.trackEvent(TrackingEvent.SIGNUP_CLICKED)
            }

            onExecuteSignUpRequestedListeners += listener
            emitter.setDisposable(Disposables.fromAction { onExecuteSignUpRequestedListeners -= listener })
        }
        Observable.merge(
            listOf(
                emailEvents,
                passwordEvents,
                tacChecked,
                executeSignUpObs
            )
        )
    }

    override val modelConsumer: Consumer<in SignUpWithEmailUiModel> = Consumer<SignUpWithEmailUiModel> { model ->
        signUpPossible = model.signUpPossible

        val fieldIsNotInvalid = model.passwordError.isEmpty()
        // For example, emailError "" with passwordError "too short" gives true, while any
        // non-empty emailError gives false.
        needShowPassValidationInfo = model.emailError.isEmpty() && !fieldIsNotInvalid

        textInputEmail.error = model.emailError

        if (fieldIsNotInvalid) {
            // The model's password error text is never shown. An invalid password only gets the
            // blank placeholder error, without a shake.
            textInputPassword.error = ""
        } else {
            showTextInputLayoutEmptyError(textInputPassword, shake = false)
        }

        editTextEmail.isEnabled = model.editEmailPossible
        // An emailValidationIcon of 0 means no end drawable. context!! throws if the fragment is
        // detached.
        editTextEmail.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (model.emailValidationIcon != 0)
                ContextCompat.getDrawable(context!!, model.emailValidationIcon)
            else
                null,
            null
        )

        editTextPassword.isEnabled = model.editPasswordPossible
        checkboxTerms.isEnabled = model.decideOnTacPossible
        loginErrorMessage = model.signUpErrorMessage

        // Runs on every model where signUpSucceeded is true, so repeated successful models track
        // and navigate again.
        if (model.signUpSucceeded) {
            tracker.trackEvent(TrackingEvent.SIGNUP_SUCCEED)
            host.onRoute(Route.NavigationBack)
        }

        checkboxTerms.setBackgroundResource(model.checkboxContainerBackground)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_with_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        checkboxTerms.setSpannedTitle(getString(R.string.signup_tc_checkbox_with_link).toHtml())
        // Must follow initViews, so that the lazy eventPublisher can be built from initialised
        // views.
        host.bind(this)
    }

    override fun onStart() {
        super.onStart()
        buttonSignUp.setOnClickListener {
            // The branches are checked in order: empty email, sign-up allowed, password invalid
            // while email is valid, terms unchecked, and otherwise a password error.
            val emailIsNullOrEmpty = requireNotNull(textInputEmail.editText).text.isEmpty()
            // Used to prevent invoking onNext while form is not filled
            if (emailIsNullOrEmpty) {
                showTextInputLayoutEmptyError(textInputEmail)
                return@setOnClickListener
            }
            if (signUpPossible) {
                activity?.closeKeyboard()
                onExecuteSignUpRequestedListeners.forEach {
                    it()
                }
            } else if (needShowPassValidationInfo) {
                showTextInputLayoutEmptyError(textInputPassword)
                showPasswordValidationExplanation()
            } else if (!checkboxTerms.isChecked) {
                checkboxTerms.animateWithShake()
            } else {
                showTextInputLayoutEmptyError(textInputPassword)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Replaced with a no-op listener, so taps while stopped neither emit ExecuteSignUp nor
        // show errors.
        buttonSignUp.setOnClickListener { }
    }

    override fun onDestroyView() {
        // Unbinds before super tears down the view, while the views are still in place.
        host.unbind(this)
        super.onDestroyView()
    }

    /**
     * Allow a hosting Activity to manage server feedback e.g. failure messages.
     */
    interface Host {

        fun onLoginErrorMessage(fragment: SignUpWithEmailFragment, errorMessage: String)

        fun onRoute(route: Route)

        fun bind(fragment: SignUpWithEmailFragment)

        fun unbind(fragment: SignUpWithEmailFragment)
    }

    private fun initViews(view: View) {
        textInputEmail = view.findViewById(R.id.textInputEmail)
        editTextEmail = view.findViewById(R.id.editTextEmail)
        textInputPassword = view.findViewById(R.id.textInputPassword)
        editTextPassword = view.findViewById(R.id.editTextPassword)
        checkboxTerms = view.findViewById(R.id.checkboxTerms)
        buttonSignUp = view.findViewById(R.id.buttonSignUp)
    }

    private fun showPasswordValidationExplanation() {
        // Starts each "*" item of the message on its own line.
        val messageTitle = passwordValidationErrorMessage.replace("*", "\n*")
        val parentActivity = requireNotNull(activity)
        val dialog = AlertDialog.Builder(parentActivity)
            .setMessage(messageTitle)
            .setPositiveButton(R.string.general_ok_button, null)
            .create()
        dialog.setOnShowListener {
            // Coloured in the show listener because getButton returns the button only once the
            // dialog is shown.
            val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setTextColor(ContextCompat.getColor(parentActivity, R.color.a2b_primary))
        }
        dialog.show()
    }

    private fun showTextInputLayoutEmptyError(layout: TextInputLayout, shake: Boolean = true) {
        // A single space puts the layout into its error state without any readable message text.
        layout.error = " "
        if (shake) layout.animateWithShake()
    }
}
