/*
 * Runs the add-credit-card screen. Its three masked text fields share one watcher that sends every
 * edit to the presenter as an Update event. The presenter renders FormData back, and that sets
 * icons, colors and brand-specific masks. The presenter is attached in onStart and detached in
 * onStop. A gate flag is closed on each edit and reopened by renderForm or renderFormInit, so the
 * setText calls made during rendering do not send another Update. Done sends the trimmed values,
 * the save-switch state and the origin. route sets the activity result and then finishes for every
 * route.
 */
package fenrivik.feature.payment.creditcard.presentation

import android.os.Bundle
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setDrawables
import fenrivik.feature.payment.creditcard.R
import fenrivik.feature.payment.creditcard.di.DaggerAddCreditCardComponent
import fenrivik.feature.payment.creditcard.presentation.dialog.ShowCvcInformationDialog
import fenrivik.getApplicationComponent
import fenrivik.model.PaymentMethodModel
import fenrivik.util.SimpleTextWatcher
import fenrivik.tracking.TrackingView
import fenrivik.widget.maskededittext.MaskedEditText

class AddCreditCardView : AppCompatActivity(), View<AddCreditCardUiModel> {

    val buttonClose by lazy { findViewById<android.view.View>(R.id.add_credit_card_button_close) }
    val buttonDone by lazy { findViewById<android.view.View>(R.id.add_credit_card_done) }
    val inputCardNumber by lazy { findViewById<MaskedEditText>(R.id.add_credit_card_number) }
    val inputCvc by lazy { findViewById<MaskedEditText>(R.id.add_credit_card_cvc) }
    val inputExpirationDate by lazy { findViewById<MaskedEditText>(R.id.add_credit_card_expiration) }
    val buttonCvcInfo by lazy { findViewById<android.view.View>(R.id.add_credit_card_cvc_info) }
    val switchSaveCard by lazy { findViewById<SwitchCompat>(R.id.add_credit_card_add_to_account) }
    val loading by lazy { findViewById<android.view.View>(R.id.add_credit_card_loading) }

    val remoteConfig by lazy { getApplicationComponent(this).remoteConfig() }
    val tracker by lazy { getApplicationComponent(this).tracker() }
    val sessionState by lazy { getApplicationComponent(this).sessionState() }

    /**
     * Built lazily from a Dagger component, so the first onStart creates it and it then lives as
     * long as the activity.
     */
    val presenter: Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> by lazy {
        DaggerAddCreditCardComponent.builder()
            .applicationComponent(getApplicationComponent(this))
            .build()
            .presenter()
    }

    // Text changes are only forwarded once the last rendered model has been applied
    private var onTextChangeListenerEnabled: Boolean = false
    /**
     * One watcher instance is added to all three fields, so an edit in any of them calls
     * fieldUpdated while the gate is open.
     */
    private val onTextChangeListener: TextWatcher = SimpleTextWatcher({ if (onTextChangeListenerEnabled) fieldUpdated() })
    /**
     * A missing extra throws on first access, and that first access is the when in onCreate.
     */
    val origin: String by lazy { intent.getStringExtra("creditcard_origin") ?: error("Expected Origin") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With an invalid session, route sends the user to splash and finishes, and the return
        // skips setContentView. The lazy views are then never resolved.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }

        // Any origin other than the two known values throws here. Every other origin check
        // compares against "from_payment" only.
        when (origin) {
            "from_payment" -> tracker.trackView(TrackingView.PAYMENT_CREDIT_CARD)
            "from_profile" -> tracker.trackView(TrackingView.PAYMENT_METHODS_CREDIT_CARD)
            else -> error("No view event")
        }

        setContentView(R.layout.view_add_credit_card)
        buttonClose.setOnClickListener { presenter.onUiEvent(AddCreditCardUiEvent.Cancel) }
        buttonDone.setOnClickListener { addCreditCard() }
        buttonCvcInfo.setOnClickListener { ShowCvcInformationDialog(this).show() }

        // These are starting masks only. renderCardNumber and renderCvc swap them once a brand is
        // known.
        inputCardNumber.mask = "#### - #### - #### - ####"
        inputCvc.mask = "###"
        inputExpirationDate.mask = "## / ##"

        listOf(inputCardNumber, inputCvc, inputExpirationDate).forEach { field ->
            field.addTextChangedListener(onTextChangeListener)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
    }

    /**
     * Detaching before super.onStop means no render reaches the views after the activity is
     * stopped.
     */
    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun render(model: AddCreditCardUiModel) {
        when (model) {
            is AddCreditCardUiModel.FormInit -> renderFormInit(model)
            is AddCreditCardUiModel.FormData -> renderForm(model)
            is AddCreditCardUiModel.Loading -> renderLoading()
            is AddCreditCardUiModel.UnknownError -> renderError(R.string.error_default_message)
        }
    }

    override fun route(route: Route) {
        when (route) {
            // Up reports RESULT_CANCELED and Back reports RESULT_OK. Any other route, handled by
            // the else branch, finishes without setting a result.
            Route.NavigationUp -> setResult(RESULT_CANCELED)
            Route.NavigationBack -> setResult(RESULT_OK)
            Route.StartupSplash -> startActivity(route.toIntent(packageName))
            else -> {}
        }

        finish()
    }

    fun renderFormInit(formInit: AddCreditCardUiModel.FormInit) {
        val fromPayment = origin == "from_payment"
        val enablePaymentMethods = remoteConfig.getBoolean("flag_enable_stored_payment_methods_with_3ds")
        // The switch is shown only when all three hold: the origin is from_payment, the user is
        // logged in, and the remote flag is true.
        val saveToProfileEnabled = fromPayment && formInit.isLoggedIn && enablePaymentMethods
        // From "from_profile" the switch is checked but hidden, so Done always sends true. From
        // payment it starts unchecked, and is sent unchecked unless the user can see it and turns
        // it on.
        switchSaveCard.isChecked = !fromPayment
        switchSaveCard.visibility = if (saveToProfileEnabled) VISIBLE else GONE
        // Opens the gate so the first keystroke produces an Update.
        onTextChangeListenerEnabled = true
    }

    fun renderForm(data: AddCreditCardUiModel.FormData) {
        loading.visibility = GONE
        renderCardNumber(data)
        renderCvc(data)
        renderExpiration(data)
        // Done is enabled only when the model says every field is valid. Close and the CVC info
        // button are restored unconditionally.
        buttonDone.isEnabled = data.allValid
        buttonClose.isEnabled = true
        buttonCvcInfo.isEnabled = true
        onTextChangeListenerEnabled = true
    }

    fun renderLoading() {
        loading.visibility = VISIBLE
        // Disabling the buttons during loading stops a second Done or a Cancel until a form or
        // error model arrives.
        setInteractiveFieldsEnabled(false)
    }

    fun renderError(@StringRes messageRes: Int) {
        loading.visibility = GONE
        setInteractiveFieldsEnabled(true)
        // The snackbar is anchored on the loading view, and the fields were re-enabled just above
        // so the user can correct and retry.
        val snack = Snackbar.make(loading, messageRes, Snackbar.LENGTH_LONG)
        snack.view.setBackgroundResource(R.color.a2b_error)
        snack.show()
    }

    fun setInteractiveFieldsEnabled(enabled: Boolean) {
        inputCardNumber.isEnabled = enabled
        inputCvc.isEnabled = enabled
        inputExpirationDate.isEnabled = enabled
        buttonDone.isEnabled = enabled
        buttonClose.isEnabled = enabled
        buttonCvcInfo.isEnabled = enabled
    }

    fun addCreditCard() {
        val cardNumber = inputCardNumber.rawText
            .trim()
        val cvc = inputCvc.rawText
            .trim()
        val expirationDate = inputExpirationDate.rawText
            .trim()

        val fromPayment = origin == "from_payment"

        // Done takes the expiration date before the CVC, which is not the order the fields are
        // read in above.
        presenter.onUiEvent(
            AddCreditCardUiEvent.Done(
                cardNumber, expirationDate, cvc, switchSaveCard.isChecked, fromPayment
            )
        )
    }

    fun fieldUpdated() {
        // The gate stays closed until the next FormData render. Mask swaps and setText calls made
        // during that render therefore do not loop back into Update.
        onTextChangeListenerEnabled = false
        val cardNumber = inputCardNumber.rawText
            .trim()
        val cvc = inputCvc.rawText
            .trim()
        val expirationDate = inputExpirationDate.rawText
            .trim()

        presenter.onUiEvent(AddCreditCardUiEvent.Update(cardNumber, expirationDate, cvc))
    }

    fun renderCardNumber(data: AddCreditCardUiModel.FormData) {
        // A valid number gets the brand's checked icon and an invalid one gets its plain logo.
        // Brands other than Amex, Mastercard and Visa, Diners included, fall back to the unknown
        // icon.
        val icon = if (data.cardNumberValid) {
            when (data.cardNumberBrand) {
                PaymentMethodModel.Brand.AMERICAN_EXPRESS -> R.drawable.ic_credit_card_amex_checked
                PaymentMethodModel.Brand.MASTERCARD -> R.drawable.ic_credit_card_mastercard_checked
                PaymentMethodModel.Brand.VISA -> R.drawable.ic_credit_card_visa_checked
                else -> R.drawable.ic_credit_card_unknown_checked
            }
        } else {
            when (data.cardNumberBrand) {
                PaymentMethodModel.Brand.AMERICAN_EXPRESS -> R.drawable.logo24dp_amex
                PaymentMethodModel.Brand.MASTERCARD -> R.drawable.logo24dp_mastercard
                PaymentMethodModel.Brand.VISA -> R.drawable.logo24dp_visa
                else -> R.drawable.logo24dp_unknown
            }
        }
        // The groupings give 15 digits for Amex (4-6-5), 14 for Diners (4-6-4) and 16 for
        // everything else (4-4-4-4).
        val mask = when (data.cardNumberBrand) {
            PaymentMethodModel.Brand.AMERICAN_EXPRESS -> "#### - ###### - #####"
            PaymentMethodModel.Brand.DINERS -> "#### - ###### - ####"
            else -> "#### - #### - #### - ####"
        }
        inputCardNumber.setDrawables(end = icon)
        inputCardNumber.setTextColor(getValidTextColor(data.cardNumberValid))
        // The mask is replaced only when the brand changes it. The raw text is captured first and
        // written back after the swap, so the typed digits are kept.
        if (mask != inputCardNumber.mask) {
            val text = inputCardNumber.rawText
            inputCardNumber.mask = mask
            inputCardNumber.setText(text)
        }
    }

    fun renderCvc(data: AddCreditCardUiModel.FormData) {
        val mask = when (data.cardNumberBrand) {
            // Amex uses a four-digit CVC and every other brand uses three.
            PaymentMethodModel.Brand.AMERICAN_EXPRESS -> "####"
            else -> "###"
        }
        inputCvc.setDrawables(end = getValidDrawable(data.cvcValid))
        inputCvc.setTextColor(getValidTextColor(data.cvcValid))
        if (mask != inputCvc.mask) {
            val text = inputCvc.rawText
            inputCvc.mask = mask
            inputCvc.setText(text)
        }
    }

    fun renderExpiration(data: AddCreditCardUiModel.FormData) {
        inputExpirationDate.setDrawables(end = getValidDrawable(data.expirationValid))
        inputExpirationDate.setTextColor(getValidTextColor(data.expirationValid))
    }

    /**
     * Returns a check icon when valid and 0 in place of a resource id when invalid, so an invalid
     * field shows no end icon from this method.
     */
    fun getValidDrawable(isValid: Boolean): Int {
        return if (isValid)
            R.drawable.ic_check_green
        else
            0
    }

    /**
     * The success color marks a valid field and black marks an invalid one. Both are resolved
     * through ContextCompat on every render.
     */
    fun getValidTextColor(isValid: Boolean): Int {
        return if (isValid)
            ContextCompat.getColor(this, R.color.a2b_success)
        else
            ContextCompat.getColor(this, R.color.a2b_black)
    }
}
