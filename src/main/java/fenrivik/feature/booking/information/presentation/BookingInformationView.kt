/*
 * Shows a booking information form and passes every user action to a presenter that is built
 * through a Dagger component. The presenter sends models back through render and navigation
 * requests through route. When a Ready model arrives, the activity builds input widgets for each
 * passenger section and keeps them in passengerInputFields, grouped by section. A
 * PerformValidation model checks those widgets and, if all are valid, sends their values back to
 * the presenter. Results from activities started for a result come back as success events.
 */
package fenrivik.feature.booking.information.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.components.A2BListItemWithSwitch
import fenrivik.extension.isChildFullyVisible
import fenrivik.extension.setVisible
import fenrivik.feature.booking.information.R
import fenrivik.feature.booking.information.di.DaggerBookingInformationComponent
import fenrivik.widget.bookingsummary.BookingSummaryWidget
import fenrivik.widget.dynamicfields.InputField
import fenrivik.widget.dynamicfields.InputFieldModel
import fenrivik.widget.dynamicfields.input.TextInputWidget
import fenrivik.widget.dynamicfields.input.TextInputWidgetModel
import fenrivik.widget.dynamicfields.selection.MultiSelectionWidget
import fenrivik.widget.dynamicfields.selection.MultiSelectionWidgetModel

class BookingInformationView : AppCompatActivity(), View<BookingInformationUiModel> {

    /**
     * Each of these lazy views caches whatever findViewById returns on first access, so none may
     * be read before setContentView runs in onCreate.
     */
    val imageToolbarBack by lazy { findViewById<android.view.View>(R.id.booking_info_image_back) }
    val loading by lazy { findViewById<android.view.View>(R.id.booking_info_loading) }
    val bookingSummaryWidget by lazy { findViewById<BookingSummaryWidget>(R.id.booking_info_booking_summary_widget) }

    val containerSignIn by lazy { findViewById<ViewGroup>(R.id.login_section_container_root) }
    val buttonSignIn by lazy { findViewById<android.view.View>(R.id.login_section_button_login) }

    val scrollRoot by lazy { findViewById<ScrollView>(R.id.booking_info_scroll) }
    val containerInputFields by lazy { findViewById<LinearLayout>(R.id.booking_info_container_input_fields) }
    val switchNewsletter by lazy { findViewById<A2BListItemWithSwitch>(R.id.contact_information_switch_newsletter) }

    val containerInvoiceSectionRoot by lazy { findViewById<ViewGroup>(R.id.invoice_address_container_root) }
    val buttonShowTermsAndConditions by lazy { findViewById<android.view.View>(R.id.terms_conditions_button_show) }

    /**
     * Wraps the invoice address section root. It is created on first use, which is the
     * setListeners call in onCreate.
     */
    val viewInvoiceSection by lazy { InvoiceSectionView(containerInvoiceSectionRoot) }

    /**
     * Built on first eager access, which is presenter.onAttach in onCreate. The click lambdas only
     * read it when they fire.
     */
    val presenter: Presenter<BookingInformationUiEvent, BookingInformationUiModel> by lazy {
        DaggerBookingInformationComponent
                .builder()
                .applicationComponent(getApplicationComponent(this))
                .build()
                .presenter()
    }

    /**
     * Holds one entry per information section, in model order. Hidden sections get an empty list,
     * so an entry's index matches its section's index and retrieveUserData returns one map per
     * section.
     */
    private val passengerInputFields = mutableListOf<List<InputField>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_booking_info)
        // Sets the newsletter switch title from resources and clears its subtitle.
        switchNewsletter.title = getString(R.string.terms_conditions_newletter_text)
        switchNewsletter.subtitle = null
        imageToolbarBack.setOnClickListener {
            presenter.onUiEvent(BookingInformationUiEvent.Back)
        }
        buttonSignIn.setOnClickListener {
            presenter.onUiEvent(BookingInformationUiEvent.SignIn)
        }
        buttonShowTermsAndConditions.setOnClickListener {
            presenter.onUiEvent(BookingInformationUiEvent.ShowTermsAndConditions)
        }
        viewInvoiceSection.setListeners(
                { presenter.onUiEvent(BookingInformationUiEvent.RemoveInvoiceAddress) },
                { presenter.onUiEvent(BookingInformationUiEvent.AddInvoiceAddress) }
        )
        // Attached last, so every view and listener exists before the presenter can render or
        // route.
        presenter.onAttach(this)
    }

    override fun onDestroy() {
        // Detaches the presenter before the activity is torn down, so it stops sending models to
        // this view.
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * Does not call super. Back handling is left to the presenter, which can finish the activity
     * through Route.NavigationBack.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookingInformationUiEvent.Back)
    }

    override fun render(model: BookingInformationUiModel) {
        when (model) {
            is BookingInformationUiModel.Ready -> renderFields(model)
            is BookingInformationUiModel.UpdateInvoiceAddress -> renderInvoiceAddressSection(model.invoiceAddress)
            is BookingInformationUiModel.UpdateSignedInPassengerInformation -> {
                // Once signed-in passenger data arrives, the sign-in prompt is hidden.
                containerSignIn.setVisible(false)
                fillSignedInPassengerInfo(model.defaultValues)
            }
            is BookingInformationUiModel.PerformValidation -> performValidation()
        }
    }

    override fun route(route: Route) {
        // Route types not listed here fall into the empty else branch and are ignored.
        when (route) {
            is Route.BookingConditions,
            is Route.BookingGuidance -> startActivity(route.toIntent(packageName))
            is Route.NavigationBack -> finish()
            // Request code 1001: invoice address, 1002: sign in
            is Route.BookingBilling -> startActivityForResult(
                    route.toIntent(packageName),
                    1001
            )
            is Route.AuthLogin -> startActivityForResult(route.toIntent(packageName), 1002)
            is Route.StartupSplash -> {
                // Opens the splash screen and then finishes this activity, so back does not return
                // to the form.
                startActivity(route.toIntent(packageName))
                finish()
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results send no event at all.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1001 -> presenter.onUiEvent(BookingInformationUiEvent.AddInvoiceAddressSuccessful)
            1002 -> presenter.onUiEvent(BookingInformationUiEvent.SignInSuccessful)
        }
    }

    /**
     * Swaps the loading view for the form. Each visible section adds a title, a spacer, its
     * widgets and a trailing spacer. For example, three sections with the second hidden leave
     * passengerInputFields as [fields1, [], fields3].
     */
    fun renderFields(model: BookingInformationUiModel.Ready) {
        scrollRoot.setVisible(true)
        bookingSummaryWidget.setVisible(true)
        loading.setVisible(false)
        containerSignIn.setVisible(model.signInSectionVisible)
        model.informationSections.forEach { informationSection ->
            if (!informationSection.isVisible) {
                passengerInputFields.add(emptyList())
                return@forEach
            }
            renderSectionTitle(informationSection.title, informationSection.ageInfo)
            val mutableFieldList = mutableListOf<InputField>()
            informationSection.inputFieldModels.forEach { inputFieldModel ->
                addInputField(containerInputFields, inputFieldModel, mutableFieldList)
            }
            containerInputFields.addView(createSpace())
            passengerInputFields.add(mutableFieldList)
        }
        // The continue callback first collapses the summary bottom sheet, then sends Continue.
        bookingSummaryWidget.render(model.bookingSummaryModel) {
            bookingSummaryWidget.collapseBottomSheet()
            presenter.onUiEvent(BookingInformationUiEvent.Continue)
        }
        renderInvoiceAddressSection(model.invoiceAddress)
    }

    fun addInputField(container: ViewGroup, inputFieldModel: InputFieldModel, mutableFieldList: MutableList<InputField>) {
        // Model types other than these two create no widget, and nothing is added to the list or
        // the container.
        when (inputFieldModel) {
            is TextInputWidgetModel -> {
                val textInputWidget = TextInputWidget(this)
                textInputWidget.render(inputFieldModel)
                mutableFieldList.add(textInputWidget)
                container.addView(textInputWidget)
            }
            is MultiSelectionWidgetModel -> {
                val multiSelectionWidget = MultiSelectionWidget(this)
                multiSelectionWidget.render(inputFieldModel)
                mutableFieldList.add(multiSelectionWidget)
                container.addView(multiSelectionWidget)
            }
        }
    }

    fun renderInvoiceAddressSection(invoiceAddress: String?) = viewInvoiceSection.render(invoiceAddress)

    fun renderSectionTitle(title: String, ageInfo: String?) {
        // Because it is inflated with a null parent, the layout params on the XML root are
        // dropped, and addView gives the view the container's default params.
        val viewSectionTitle = LayoutInflater.from(this).inflate(R.layout.layout_section_header, null)
        viewSectionTitle.findViewById<TextView>(R.id.section_header_label_title).text = title
        // A null ageInfo sets an empty label.
        viewSectionTitle.findViewById<TextView>(R.id.section_header_label_age_info).text = ageInfo
        containerInputFields.addView(viewSectionTitle)
        containerInputFields.addView(createSpace())
    }

    fun createSpace(): Space {
        // The spacer spans the full width, and its height comes from the size_large dimension.
        val height = resources.getDimensionPixelSize(R.dimen.size_large)
        return Space(this).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, height) }
    }

    fun performValidation() {
        // all stops at the first invalid field, so only that field is checked and scrolled to.
        // Nothing is sent unless every field passes, and an empty field list counts as valid.
        if (passengerInputFields.flatten().all { validateInputField(it) }) {
            presenter.onUiEvent(BookingInformationUiEvent.ValidationSuccessful(retrieveUserData(), switchNewsletter.isChecked))
        }
    }

    fun validateInputField(inputField: InputField): Boolean {
        return inputField.validate()
                .also { valid ->
                    if (!valid) {
                        // The cast relies on every stored InputField being a View, which holds for
                        // both widget types that addInputField creates. The form scrolls to the
                        // field's top only when the field is not fully visible.
                        val inputFieldAsView = (inputField as android.view.View)
                        if (!scrollRoot.isChildFullyVisible(inputFieldAsView)) {
                            scrollRoot.smoothScrollTo(0, inputFieldAsView.top)
                        }
                    }
                }
    }

    /**
     * Builds one map per section, keyed by each field's currentValue key. If two fields in a
     * section share a key, the later one wins. Hidden sections give empty maps.
     */
    fun retrieveUserData(): List<Map<String, String>> =
            passengerInputFields.map { mutableFieldList ->
                mutableMapOf<String, String>().apply {
                    mutableFieldList.map { inputField ->
                        inputField.currentValue.also { put(it.key, it.value) }
                    }
                }
            }

    fun fillSignedInPassengerInfo(defaultValues: Map<String, String>) {
        // first() throws NoSuchElementException if no Ready model has been rendered yet. Only
        // fields whose key is in defaultValues are changed, and all other fields keep their
        // current values.
        passengerInputFields.first().forEach {
            defaultValues[it.currentValue.key]?.also { fieldValue -> it.setCurrentValue(fieldValue) }
        }
    }
}
