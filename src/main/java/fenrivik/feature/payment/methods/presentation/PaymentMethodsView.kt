/*
 * Shows a screen listing the user's payment methods and lets them delete one, leaving all
 * decisions to a presenter. The activity forwards user actions as PaymentMethodsUiEvent values,
 * and the presenter answers by calling render with a PaymentMethodsUiModel or route with a
 * navigation target. Attaching in onCreate and detaching in onDestroy bound the period when the
 * presenter may call back. Views are looked up lazily, so setContentView must run before any of
 * them is first touched. Deleting goes from a tap on a list item, through a confirmation dialog,
 * to a Delete event carrying that item's token.
 */
package fenrivik.feature.payment.methods.presentation

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.addDividerItemDecoration
import fenrivik.feature.payment.methods.R
import fenrivik.feature.payment.methods.di.DaggerPaymentMethodsComponent
import fenrivik.feature.payment.methods.di.PaymentMethodsModule
import fenrivik.feature.payment.methods.presentation.adapter.PaymentMethodsListAdapter
import fenrivik.getApplicationComponent
import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import fenrivik.widget.paymentmethod.PaymentMethodItem

class PaymentMethodsView : AppCompatActivity(), View<PaymentMethodsUiModel> {

    /**
     * Each lazy lookup runs once and caches its result, so reading one of these properties before
     * setContentView would keep whatever findViewById returned at that moment.
     */
    val back by lazy { findViewById<android.view.View>(R.id.payment_methods_title_back) }
    val empty by lazy { findViewById<TextView>(R.id.payment_methods_empty) }

    val loading by lazy { findViewById<ViewGroup>(R.id.payment_methods_loading_container) }

    val recyclerView by lazy { findViewById<RecyclerView>(R.id.payment_methods_list) }

    val error by lazy { findViewById<ViewGroup>(R.id.payment_methods_error_container) }
    val errorLabel by lazy { findViewById<TextView>(R.id.payment_methods_error_label) }
    val errorButton by lazy { findViewById<android.view.View>(R.id.payment_methods_error_button) }

    /**
     * The adapter's item callback does not delete anything itself; it only opens the confirmation
     * dialog and tracks that the dialog was shown.
     */
    val listAdapter: PaymentMethodsListAdapter by lazy {
        PaymentMethodsListAdapter(this) { paymentMethod: PaymentMethodItem ->
            deleteDialog(paymentMethod).show()
            tracker.trackView(TrackingView.PAYMENT_METHODS_DELETE_DIALOG)
        }
    }

    val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    /**
     * The Dagger component is built on first access and gives one presenter for this activity
     * instance. It reuses the application component so shared dependencies come from there.
     */
    val presenter: Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel> by lazy {
        DaggerPaymentMethodsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .paymentMethodsModule(PaymentMethodsModule())
                .build().presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackView(TrackingView.PAYMENT_METHODS)
        setContentView(R.layout.view_payment_methods)

        // Both handlers track the click first and then pass the matching event to the presenter,
        // so tracking still happens even if the presenter ignores the event.
        back.setOnClickListener { tracker.trackEvent(TrackingEvent.PAYMENT_METHODS_BACK); presenter.onUiEvent(PaymentMethodsUiEvent.Back) }
        errorButton.setOnClickListener { tracker.trackEvent(TrackingEvent.PAYMENT_METHODS_RETRY_CLICKED); presenter.onUiEvent(PaymentMethodsUiEvent.Retry) }

        recyclerView.adapter = listAdapter
        // The adapter is set before the presenter is attached, so the first renderList call
        // already has somewhere to put its items.
        recyclerView.setHasFixedSize(true)
        recyclerView.addDividerItemDecoration(R.drawable.divider_horizontal)

        // Attaching must come before Load, so that the presenter has a view to render the loading
        // state and the result on.
        presenter.onAttach(this)
        presenter.onUiEvent(PaymentMethodsUiEvent.Load)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from rendering into an activity
        // that is being torn down.
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Only NavigationBack is handled here, by closing the activity. Any other route is ignored.
     */
    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> finish()
            else -> {}
        }
    }

    override fun render(model: PaymentMethodsUiModel) {
        when (model) {
            PaymentMethodsUiModel.Loading -> renderLoading()
            PaymentMethodsUiModel.Empty -> renderEmpty()
            is PaymentMethodsUiModel.Error -> renderError(model.error)
            is PaymentMethodsUiModel.PaymentMethods -> renderList(model.result)
        }
    }

    /**
     * Unlike the other render methods, this one does not change the list's visibility, so the list
     * stays as it was.
     */
    fun renderLoading() {
        loading.visibility = android.view.View.VISIBLE
        empty.visibility = android.view.View.GONE
        error.visibility = android.view.View.GONE
    }

    fun renderEmpty() {
        loading.visibility = android.view.View.GONE
        empty.visibility = android.view.View.VISIBLE
        recyclerView.visibility = android.view.View.GONE
        error.visibility = android.view.View.GONE
    }

    fun renderError(model: ErrorModel) {
        loading.visibility = android.view.View.GONE
        empty.visibility = android.view.View.GONE
        recyclerView.visibility = android.view.View.GONE
        error.visibility = android.view.View.VISIBLE

        // Only a connectivity error gets its own message. Every other ErrorModel shows the default
        // text.
        val errorLabelText = when (model) {
            ErrorModel.Connectivity -> getString(R.string.error_internet_connection)
            else -> getString(R.string.error_default_message)
        }

        errorLabel.text = errorLabelText
    }

    fun renderList(list: List<PaymentMethodModel>) {
        loading.visibility = android.view.View.GONE
        empty.visibility = android.view.View.GONE
        recyclerView.visibility = android.view.View.VISIBLE
        error.visibility = android.view.View.GONE

        // Items are handed to the adapter only after the list is made visible.
        listAdapter.setItems(list)
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps don't close it. Only
     * Cancel or Delete closes it, and each of these buttons is tracked.
     */
    fun deleteDialog(paymentMethodItem: PaymentMethodItem): AlertDialog {
        return AlertDialog.Builder(this)
                .setTitle(R.string.payment_methods_delete_title)
                .setMessage(R.string.payment_methods_delete_text)
                .setNegativeButton(R.string.general_cancel_button) { dialog, _ ->
                    dialog.dismiss()
                    tracker.trackEvent(TrackingEvent.PAYMENT_METHODS_DELETE_CANCEL_CLICKED)
                }
                .setPositiveButton(R.string.general_delete_button) { dialog, _ ->
                    dialog.dismiss()
                    tracker.trackEvent(TrackingEvent.PAYMENT_METHODS_DELETE_CONFIRM_CLICKED)
                    // The Delete event carries the token of the item whose callback opened this
                    // dialog.
                    presenter.onUiEvent(PaymentMethodsUiEvent.Delete(paymentMethodItem.token ?: ""))
                }
                .setCancelable(false)
                .create()
    }
}
