/*
 * Collects a billing address, shows the presenter's state in its fields and passes clicks to the
 * presenter as events. onCreate sends an invalid session to the splash route before any layout is
 * set. Otherwise it inflates the layout, wires the inputs, then attaches the presenter. The
 * country field holds a display name: render and the country-list result turn an ISO code into a
 * name, and createBillingModel turns the name back into a code.
 */
package fenrivik.feature.booking.billing.presentation

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.closeKeyboard
import fenrivik.feature.booking.billing.R
import fenrivik.feature.booking.billing.di.DaggerBookingBillingComponent
import fenrivik.getApplicationComponent
import fenrivik.model.BillingModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

/**
 * Tags the country picker launch so onActivityResult can tell its result apart from others.
 */
private const val REQUEST_CODE_COUNTRY_LIST = 1001

class BookingBillingView : AppCompatActivity(), View<BookingBillingUiModel> {

    /**
     * Views are looked up lazily on first use, so none may be touched before setContentView in
     * onCreate.
     */
    val toolbarClose by lazy { findViewById<android.view.View>(R.id.billing_toolbar_close) }
    val inputCompany by lazy { findViewById<TextView>(R.id.billing_input_company) }
    val textInputLayoutCompany by lazy { findViewById<TextInputLayout>(R.id.billing_textinputlayout_company) }
    val inputName by lazy { findViewById<TextView>(R.id.billing_input_name) }
    val inputAddressLine1 by lazy { findViewById<TextView>(R.id.billing_input_address_line1) }
    val inputAddressLine2 by lazy { findViewById<TextView>(R.id.billing_input_address_line2) }
    val textInputLayoutAddressLine2 by lazy { findViewById<TextInputLayout>(R.id.billing_textinputlayout_address_line2) }
    val inputPostCode by lazy { findViewById<TextView>(R.id.billing_input_post_code) }
    val inputCity by lazy { findViewById<TextView>(R.id.billing_input_city) }
    val inputCountry by lazy { findViewById<EditText>(R.id.billing_input_country) }
    val buttonDone by lazy { findViewById<Button>(R.id.billing_button_done) }
    val localeHelper: LocaleHelper by lazy { getApplicationComponent(this).localeHelper() }
    val tracker: Tracker by lazy { getApplicationComponent(this).tracker() }
    val sessionState: SessionState by lazy { getApplicationComponent(this).sessionState() }
    /**
     * Built on first access from the feature's Dagger component; onCreate, onDestroy and the click
     * listeners share this one instance.
     */
    val presenter: Presenter<BookingBillingUiEvent, BookingBillingUiModel> by lazy {
        DaggerBookingBillingComponent.builder().applicationComponent(getApplicationComponent(this)).build().presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before setContentView, so with no valid session the layout is never inflated and
        // the splash route finishes this activity.
        if (!sessionState.isValid()) {
            route(Route.StartupSplash)
            return
        }

        tracker.trackView(TrackingView.BOOKING_BILLING)
        setContentView(R.layout.view_booking_billing)
        // The default country text is set before Validator registers its listeners, so it starts
        // no validation pass; the done button keeps its layout state until a watched field
        // changes.
        initOptionalViewHints()
        initCountryInput()
        initValidator()
        toolbarClose.setOnClickListener { view -> currentFocus?.closeKeyboard(); presenter.onUiEvent(BookingBillingUiEvent.Back) }
        buttonDone.setOnClickListener { presenter.onUiEvent(BookingBillingUiEvent.Complete(model = createBillingModel())) }

        // Attached last, after all listeners exist, so a render or route from the presenter finds
        // the views wired.
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: BookingBillingUiModel) {
        inputCompany.text = model.company
        inputAddressLine1.text = model.addressLine1
        inputPostCode.text = model.postCode
        inputCity.text = model.city

        // Name and second address line are only overwritten when present, so a null keeps what the
        // user typed; the other fields are always replaced.
        model.name?.let { inputName.text = it }
        model.addressLine2?.let { inputAddressLine2.text = it }
        // A missing or unrecognised code shows the default country's name.
        val countryName = localeHelper.getCountry(model.countryIsoCode ?: "")?.name ?: localeHelper.defaultCountry.name
        inputCountry.setText(countryName)
    }

    override fun route(route: Route) {
        // Only these four routes are handled; any other route throws.
        when (route) {
            // Splash replaces this screen; back with success sets RESULT_OK for the caller before
            // closing.
            Route.StartupSplash -> { startActivity(route.toIntent(packageName)); finish() }
            Route.NavigationBack -> finish()
            Route.NavigationBackWithSuccess -> { setResult(RESULT_OK); finish() }
            is Route.CountryList -> startActivityForResult(route.toIntent(packageName), REQUEST_CODE_COUNTRY_LIST)
            else -> throw IllegalStateException("Route not supported $route")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unrelated result leaves the current country unchanged; a null or unknown
        // code shows the default country.
        if (requestCode == REQUEST_CODE_COUNTRY_LIST && resultCode == RESULT_OK) {
            val countryCode = Route.CountryList.parseResultIntent(data)
            val selectedCountry = localeHelper.getCountry(countryCode ?: "")
                ?: localeHelper.defaultCountry
            inputCountry.setText(selectedCountry.name)
        }
    }

    fun initOptionalViewHints() {
        val optionalWord = getString(R.string.general_optional_word)
        // Optional fields get the localised optional word appended in brackets to their hint.
        val companyHint = "${getString(R.string.booking_info_differing_invoice_company)} ($optionalWord)"
        val addressHint = "${getString(R.string.booking_info_attribute_street_additonal)} ($optionalWord)"
        textInputLayoutCompany.hint = companyHint
        textInputLayoutAddressLine2.hint = addressHint
    }

    fun initCountryInput() {
        inputCountry.apply {
            setText(localeHelper.defaultCountry.name)
            // Not typed in; the country is picked from a list on click
            inputType = InputType.TYPE_NULL
            isFocusable = false
            isLongClickable = false
            isClickable = true
            setOnClickListener { presenter.onUiEvent(BookingBillingUiEvent.SelectCountry) }
        }
    }

    fun initValidator() {
        // Only these five fields are watched, so company and the second address line never affect
        // the done button.
        Validator(buttonDone, inputName, inputAddressLine1, inputPostCode, inputCity, inputCountry)
    }

    fun createBillingModel(): BillingModel {
        val company = inputCompany.toStringOrNull()
        // Required fields throw when empty; after each text change, Validator disables the done
        // button while any of them has fewer than two characters.
        val name = inputName.toStringOrNull() ?: throw IllegalStateException("Name expected")
        val addressLine1 = inputAddressLine1.toStringOrNull() ?: throw IllegalStateException("Street expected")
        val addressLine2 = inputAddressLine2.toStringOrNull()
        val postCode = inputPostCode.toStringOrNull() ?: throw IllegalStateException("PostCode expected")
        val city = inputCity.toStringOrNull() ?: throw IllegalStateException("City expected")
        // Maps the displayed name back to an ISO code by taking the first country whose name
        // matches exactly; a name that matches none throws.
        val countryCode = localeHelper.getCountries().find { country -> country.name == inputCountry.text.toString() }?.code
                ?: throw IllegalStateException("Country expected")

        return BillingModel(
                name = name,
                company = company,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                postCode = postCode,
                city = city,
                countryIsoCode = countryCode
        )
    }
}

/**
 * Empty text gives null; whitespace counts as content, so " " is returned as is.
 */
fun TextView.toStringOrNull(): String? = if (this.text.isEmpty()) null else this.text.toString()
