/*
 * Android activity that shows the booking error screen and forwards clicks, back presses and
 * dialog answers to an injected presenter, which calls back through render and route. In onCreate
 * it sets the layout, wires the listeners, injects, and then attaches the presenter. It detaches
 * the presenter in onDestroy. The fare booking token from the launching intent goes into both the
 * proceed-anyway event and the abort-confirmation event.
 */
package fenrivik.feature.booking.error.presentation

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setVisible
import fenrivik.feature.booking.error.R
import fenrivik.feature.booking.error.di.injectDependencies
import javax.inject.Inject

class BookingErrorView : AppCompatActivity(), View<BookingErrorUiModel> {

    @Inject
    lateinit var presenter: Presenter<BookingErrorUiEvent, BookingErrorUiModel>

    private val proceedAnyway by lazy {
        findViewById<android.view.View>(R.id.booking_error_proceed)
    }

    /**
     * Read on first use. A missing extra throws while onCreate builds the proceed event, so the
     * launching intent must carry it.
     */
    private val token: String by lazy {
        intent.getStringExtra("fare_booking_token") ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_booking_error_outclick)

        // Listeners can be wired before injection because each one reads presenter only when
        // clicked.
        emitEventOnClick(proceedAnyway, BookingErrorUiEvent.ProceedAnyway(token))
        emitEventOnClick(
            findViewById<android.view.View>(R.id.booking_error_try_again),
            BookingErrorUiEvent.TryAgain
        )
        emitEventOnClick(
            findViewById<android.view.View>(R.id.booking_error_toolbar_close),
            BookingErrorUiEvent.Close
        )
        emitEventOnClick(
            findViewById<android.view.View>(R.id.booking_error_contact_support),
            BookingErrorUiEvent.ContactSupport
        )
        emitEventOnClick(
            findViewById<android.view.View>(R.id.booking_error_search_for_another_ticket),
            BookingErrorUiEvent.SearchAnotherTicket
        )

        this.injectDependencies()
        presenter.onAttach(this)
    }

    /**
     * Replaces the default back behaviour, so back goes to the presenter and opens the abort
     * dialog instead of closing the screen.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookingErrorUiEvent.Close)
    }

    override fun render(model: BookingErrorUiModel) {
        when (model) {
            is BookingErrorUiModel.Ready -> proceedAnyway?.setVisible(model.isProceedAnywayVisible)
            BookingErrorUiModel.AbortBookingDialog -> showAbortDialog()
        }
    }

    override fun route(route: Route) {
        startActivity(route.toIntent(packageName))
        // Support chat opens on top so the user can come back here, while every other route closes
        // this screen.
        if (route !is Route.SupportChat) finish()
    }

    private fun showAbortDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.outclick_error_abort_booking_title)
            .setMessage(R.string.outclick_error_abort_booking_message)
            .setNegativeButton(R.string.general_no_text) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.general_yes_text) { _, _ -> presenter.onUiEvent(BookingErrorUiEvent.AbortBookingConfirmed(token)) }
            .show()
    }

    private fun emitEventOnClick(view: android.view.View, event: BookingErrorUiEvent) {
        view.setOnClickListener { presenter.onUiEvent(event) }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }
}
