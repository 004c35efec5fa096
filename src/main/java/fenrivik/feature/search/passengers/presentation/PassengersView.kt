/*
 * Hosts the passenger-selection bottom sheet as an activity and connects it to a presenter. Taps
 * in the sheet arrive through `callback` and become `PassengersUiEvent`s, and the presenter
 * answers through `render` and `route` while it is attached between `onStart` and `onStop`.
 * Discount selection runs in a separate activity started for a result, and that result comes back
 * as an `UpdateDiscounts` event. Cancelling the sheet finishes the activity, so routes that
 * navigate back do so by cancelling the sheet.
 */
package fenrivik.feature.search.passengers.presentation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import fenrivik.Application
import fenrivik.common.di.ApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.search.passengers.R
import fenrivik.feature.search.passengers.di.DaggerPassengersComponent
import fenrivik.feature.search.passengers.di.PassengersModule
import fenrivik.feature.search.passengers.presentation.agedialog.createAgeDialog
import fenrivik.feature.search.passengers.presentation.bottomsheet.PassengersBottomSheet
import fenrivik.feature.search.passengers.presentation.bottomsheet.PassengersCallback
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class PassengersView : AppCompatActivity(), View<PassengersUiModel> {

    /**
     * Read from the `Application` static field when the activity is constructed; the lazy fields
     * below all depend on it.
     */
    private val applicationComponent: ApplicationComponent = Application.applicationComponent

    /**
     * Lazy, so the sheet is created on first use. By then `callback`, which is declared further
     * down, has already been initialised.
     */
    private val bottomSheet: PassengersBottomSheet by lazy {
        PassengersBottomSheet(this, callback)
    }

    private val sessionState: SessionState by lazy { applicationComponent.sessionState() }

    private val tracker: Tracker by lazy { applicationComponent.tracker() }

    /**
     * Built on first access from a Dagger component created for this activity instance, on top of
     * the shared application component.
     */
    private val presenter: Presenter<PassengersUiEvent, PassengersUiModel> by lazy {
        DaggerPassengersComponent.builder()
            .applicationComponent(applicationComponent)
            .passengersModule(PassengersModule())
            .build()
            .presenter()
    }

    /**
     * Turns bottom sheet interactions into presenter events. Adding or removing a passenger also
     * records a tracking event.
     */
    private val callback = object : PassengersCallback {

        override fun onClickAdult(item: Passenger.Adult) {
            presenter.onUiEvent(PassengersUiEvent.SelectDiscounts(item.id))
        }

        override fun onClickYouth(item: Passenger.Youth) {
            // Youth taps open the age dialog here instead of going through the presenter; the
            // chosen age goes back to the presenter as `UpdateAge`.
            displayAgeDialog(this@PassengersView, item.id, item.age)
        }

        override fun onAddAdult() {
            presenter.onUiEvent(PassengersUiEvent.AddAdult)
            tracker.trackEvent(TrackingEvent.PASSENGER_ADDED)
        }

        override fun onRemoveAdult() {
            presenter.onUiEvent(PassengersUiEvent.DeleteAdult)
            tracker.trackEvent(TrackingEvent.PASSENGER_DELETED)
        }

        override fun onAddYouth() {
            presenter.onUiEvent(PassengersUiEvent.AddYouth)
            tracker.trackEvent(TrackingEvent.PASSENGER_ADDED)
        }

        override fun onRemoveYouth() {
            presenter.onUiEvent(PassengersUiEvent.DeleteYouth)
            tracker.trackEvent(TrackingEvent.PASSENGER_DELETED)
        }

        override fun onConfirm() {
            presenter.onUiEvent(PassengersUiEvent.Confirm)
        }

        override fun onFaqClicked() {
            route(Route.SupportFAQs)
        }
    }

    // -- Lifecycle --

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an invalid session the splash route finishes this activity. The early return skips
        // view tracking and `setupViews`, so no cancel listener is installed.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }
        tracker.trackView(TrackingView.PASSENGER_LIST)
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Attaching here and detaching in `onStop` limits presenter callbacks to the time the
        // activity is visible.
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun onBackPressed() {
        // Does not call super; the presenter decides what back means and replies through `route`.
        // For example, `NavigationBack` cancels the sheet, which finishes the activity.
        presenter.onUiEvent(PassengersUiEvent.Back)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 5632 is the request code used when opening the discount search
        if (requestCode == 5632 && resultCode == Activity.RESULT_OK) {
            // Both extras are required. A missing passenger id or discounts array throws
            // `IllegalStateException`. The array becomes a Set, so repeated ids collapse into one.
            val passengerId = data
                ?.getStringExtra("passenger_id")
                ?: throw IllegalStateException("Expected passengerId")
            val discounts = data
                ?.getStringArrayExtra("discounts_ids_selected_by_current_travellers")
                ?.toSet()
                ?: throw IllegalStateException("Expected discounts")

            presenter.onUiEvent(PassengersUiEvent.UpdateDiscounts(passengerId, discounts))
        } else {
            // Other request codes, and non-OK results for this one, are passed on unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // -- View --

    override fun render(model: PassengersUiModel) {
        // Both model states are handed straight to the sheet's `render` overloads.
        when (model) {
            is PassengersUiModel.Ready -> bottomSheet.render(model)
            is PassengersUiModel.Warning -> bottomSheet.render(model)
        }
    }

    override fun route(route: Route) {
        when (route) {
            is Route.StartupSplash -> {
                // Finishes before starting the splash, so this activity is not left on the back
                // stack.
                finish()
                startActivity(route.toIntent(packageName))
            }
            is Route.NavigationBack -> bottomSheet.cancel()
            is Route.NavigationBackWithSuccess -> {
                // The result is set before cancelling, because the cancel listener finishes the
                // activity right away.
                setResult(Activity.RESULT_OK)
                bottomSheet.cancel()
            }
            is Route.SearchDiscount -> {
                val intent = route.toIntent(packageName)
                // This request code must match the one checked in `onActivityResult`, or the
                // selected discounts are never delivered.
                startActivityForResult(intent, 5632)
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
            }
            is Route.SupportFAQs -> {
                startActivity(route.toIntent(packageName))
            }
            else -> {}
        }
    }

    // -- Private --

    private fun setupViews() {
        // Ties the activity's lifetime to the sheet: any cancel of the sheet ends the activity
        // without an animation.
        bottomSheet.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                // The listener removes itself first, so the finish runs once.
                bottomSheet.setOnCancelListener(null)
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
            }
        })
    }

    private fun displayAgeDialog(context: Context, passengerId: String, age: Int) {
        val dialog = createAgeDialog(
            context,
            age.coerceAtLeast(0)
        ) { newAge ->
            tracker.trackEvent(TrackingEvent.PASSENGER_AGE_DEFINED)
            presenter.onUiEvent(PassengersUiEvent.UpdateAge(passengerId, newAge))
        }
        dialog.show()
    }
}
