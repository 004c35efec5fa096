/*
 * Shows a password-reset screen with one email field that starts filled with the "email" extra,
 * and forwards the user's typing and submit taps to a Dagger-built presenter as UI events. The
 * presenter is attached in onResume and detached in onPause. The attached flag keeps text edits
 * from reaching it outside that window, and an InitialValue event sent right after attaching
 * reports whatever text the field holds at that point. Rendered models toggle the field, the
 * button and the error label. A NavigationBack route closes the screen with a success toast.
 */
package fenrivik.feature.auth.reset.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.textfield.TextInputLayout

import fenrivik.applicationComponent
import fenrivik.common.helpers.HelperBitmap
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.adjustStatusBarHeightIfNotchWhenMeasured
import fenrivik.extension.closeKeyboard
import fenrivik.extension.openKeyboard
import fenrivik.feature.auth.reset.R
import fenrivik.feature.auth.reset.di.DaggerResetPasswordComponent
import fenrivik.feature.auth.reset.di.ResetPasswordModule
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

class ResetPasswordView : AppCompatActivity(),
    View<ResetPasswordUiModel> {

    val statusBar by lazy { findViewById<android.view.View>(R.id.reset_status_bar) }
    val toolbarBackButton by lazy { findViewById<android.view.View>(R.id.reset_title_back) }
    val background by lazy { findViewById<ImageView>(R.id.reset_background) }
    val label by lazy { findViewById<TextInputLayout>(R.id.reset_email_label) }
    val value by lazy { findViewById<EditText>(R.id.reset_email_value) }
    val button by lazy { findViewById<android.view.View>(R.id.reset_button) }

    /**
     * Falls back to an empty string when the intent has no "email" extra, so the field simply
     * starts blank.
     */
    val prefill by lazy { intent.getStringExtra("email") ?: "" }
    val tracker: Tracker by lazy { applicationComponent.tracker() }
    /**
     * True only between onAttach in onResume and onDetach in onPause.
     */
    private var attached = false
    /**
     * Built lazily on first use, so the same presenter instance lives through every pause/resume
     * cycle of this Activity.
     */
    val presenter: Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> by lazy {
        DaggerResetPasswordComponent
            .builder()
            .applicationComponent(applicationComponent)
            .resetPasswordModule(ResetPasswordModule())
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_reset_password)
        tracker.trackView(TrackingView.RESET_PASSWORD)
        adjustStatusBarHeightIfNotchWhenMeasured(statusBar)
        val bitmap = HelperBitmap.decodeFullscreen(resources, R.drawable.img_login)
        background.setImageBitmap(bitmap)
        toolbarBackButton.setOnClickListener { finish() }
        // The text is set before the watcher is added, so the prefill sends no EmailChanged event
        // and reaches the presenter only through InitialValue.
        value.setText(prefill)
        value.setSelection(prefill.length)
        value.requestFocus()
        value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Text restored before onResume is covered by InitialValue.
                if (attached) presenter.onUiEvent(ResetPasswordUiEvent.EmailChanged(s.toString()))
            }
        })
        // Disabling both inputs blocks a second submit while the request runs. A ServerError or
        // ValidationError render enables the field again.
        button.setOnClickListener {
            button.isEnabled = false
            value.isEnabled = false
            presenter.onUiEvent(ResetPasswordUiEvent.Submit(value.text.toString()))
        }
    }

    override fun onResume() {
        super.onResume()
        // Attach comes before the flag and before InitialValue, so any model produced from that
        // event has a view to render into.
        presenter.onAttach(this)
        attached = true
        presenter.onUiEvent(ResetPasswordUiEvent.InitialValue(value.text.toString()))
        openKeyboard()
    }

    override fun onPause() {
        // The flag is cleared before detaching, so a late text change cannot send an event to a
        // detached presenter.
        attached = false
        presenter.onDetach()
        closeKeyboard()
        super.onPause()
    }

    override fun render(model: ResetPasswordUiModel) {
        when (model) {
            is ResetPasswordUiModel.Form -> onRenderForm(model)
            is ResetPasswordUiModel.ServerError -> onRenderServerError()
            is ResetPasswordUiModel.ValidationError -> onRenderError()
        }
    }

    override fun route(route: Route) {
        // Every other route is ignored.
        if (route == Route.NavigationBack) {
            finish()
            Toast.makeText(this, R.string.reset_password_success_message, Toast.LENGTH_LONG).show()
        }
    }

    fun onRenderForm(it: ResetPasswordUiModel.Form) {
        button.isEnabled = it.isValid
        // An empty string clears any earlier validation message.
        label.error = ""
    }

    fun onRenderError() {
        label.error = getString(R.string.validation_email_wrong_pattern)
        value.isEnabled = true
        // The button stays disabled until a later Form render reports isValid.
        button.isEnabled = false
    }

    fun onRenderServerError() {
        value.isEnabled = true
        button.isEnabled = true
        Toast.makeText(this, R.string.error_internet_connection, Toast.LENGTH_LONG).show()
    }
}
