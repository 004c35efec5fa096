/*
 * Turns the payment methods held in SessionState into view states for a payment selection
 * container. The view sends UI events to onUiEvent, which routes each one to a handler; that
 * handler renders a PaymentMethodsContainerUiModel if a view is attached. Some handlers also read
 * or write SessionState. Load renders Ready, whose add-card and add-PayPal buttons appear only
 * when their remote flag is on and nothing is selected yet. ChangePaymentMethod lists the stored
 * cards, and SelectPaymentMethod writes the chosen method back to the session. The map methods
 * turn domain models into PaymentMethodItem rows with brand logos and formatted expiry text.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods

import androidx.annotation.DrawableRes
import fenrivik.common.presentation.PresenterBase
import fenrivik.repository.state.SessionState
import fenrivik.feature.payment.selection.R
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiEvent.ChangePaymentMethod
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiEvent.Load
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiEvent.SelectAddCreditCard
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiEvent.SelectPayPal
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiEvent.SelectPaymentMethod
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiModel.ActionAddCreditCard
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiModel.ActionAddPaypal
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiModel.ActionBottomSheet
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiModel.ActionPaymentMethodSelect
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerUiModel.Ready
import fenrivik.common.helpers.ResourceHelper
import fenrivik.model.PaymentMethodModel
import fenrivik.model.PaymentMethodModel.Brand
import fenrivik.model.PaymentMethodModel.SessionCreditCard
import fenrivik.model.PaymentMethodModel.SessionPaypal
import fenrivik.model.PaymentMethodModel.StoredCreditCard
import fenrivik.model.PaymentMethodModel.StoredPaypal
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.CHECKED
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.DEFAULT
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.LIST_ITEM

class PaymentMethodsContainerPresenter(
    private val resourceHelper: ResourceHelper,
    private val remoteConfig: RemoteConfig,
    private val sessionState: SessionState
) : PresenterBase<PaymentMethodsContainerUiEvent, PaymentMethodsContainerUiModel>() {

    /**
     * Both flags are read from remote config on first access and then cached for the life of this
     * presenter.
     */
    val isPaypalEnabled by lazy { remoteConfig.getBoolean("flag_payments_enabled_paypal") }
    val isCardEnabled by lazy { remoteConfig.getBoolean("flag_payments_enabled_credit_card") }

    /**
     * The localized labels are also resolved lazily, once, and both card mappers reuse them as
     * prefixes for the title and subtitle.
     */
    val stringEndsIn by lazy {
        resourceHelper.getString(R.string.payment_methods_ends_in)
    }

    val stringExpires by lazy {
        resourceHelper.getString(R.string.payment_methods_expires)
    }

    /**
     * The selection is read and written only through SessionState, so the presenter keeps no copy
     * of its own.
     */
    fun getCurrentSelectedMethod(): PaymentMethodModel? = sessionState.paymentMethod

    fun setCurrentSelectedMethod(model: PaymentMethodModel?) {
        sessionState.paymentMethod = model
    }

    fun getStoredPaymentMethods(): List<PaymentMethodModel>? = sessionState.storedPaymentMethods

    override fun onUiEvent(event: PaymentMethodsContainerUiEvent) {
        when (event) {
            is Load -> loadPaymentMethods()
            ChangePaymentMethod -> handleChangePaymentMethod()
            is SelectPaymentMethod -> handleSelectPaymentMethod(event.item)
            SelectPayPal -> handleSelectPayPal()
            SelectAddCreditCard -> handleSelectAddCreditCard()
        }
    }

    fun loadPaymentMethods() {
        // With a selection, only the change button shows. With none, the item is null and each add
        // button follows its flag. Example: PayPal flag true, card flag false, no selection gives
        // Ready(null, false, false, true).
        val isSelected = getCurrentSelectedMethod() != null

        val isSelectedPayPal = getCurrentSelectedMethod()
        // Mapping throws IllegalStateException when the selection is a StoredPaypal or an unlisted
        // subtype.
        val item = if (isSelectedPayPal != null) mapPaymentMethodModel(isSelectedPayPal) else null

        val isAddNewCardVisible = isCardEnabled && !isSelected
        val isAddPaypalVisible = isPaypalEnabled && !isSelected
        val isChangeVisible = isSelected

        view?.render(Ready(item, isChangeVisible, isAddNewCardVisible, isAddPaypalVisible))
    }

    fun handleChangePaymentMethod() {
        val itemList = ArrayList<PaymentMethodItem>()
        // Only stored credit cards are listed, so stored PayPal entries are dropped. A null stored
        // list renders an empty bottom sheet.
        getStoredPaymentMethods()
            ?.filterIsInstance(PaymentMethodModel.StoredCreditCard::class.java)
            ?.forEach {
                // The card whose token equals the current selection's token is marked CHECKED. All
                // other cards become plain list items.
                val type = if (it.token == getCurrentSelectedMethod()?.token()) {
                    CHECKED
                } else {
                    LIST_ITEM
                }

                itemList.add(mapStoredCreditCard(it, type))
            }

        view?.render(ActionBottomSheet(itemList, isCardEnabled, isPaypalEnabled))
    }

    fun handleSelectPaymentMethod(item: PaymentMethodItem) {
        val storedItems = getStoredPaymentMethods()
        // The first stored method whose token matches wins. If no token matches, the current
        // selection is kept, so the selection does not change.
        val newSelection = if (storedItems != null) {
            // fall back to the current selection when no stored method matches
            storedItems.firstOrNull { it.token() == item.token } ?: getCurrentSelectedMethod()
        } else {
            getCurrentSelectedMethod()
        }

        // The result is written back even when it is unchanged. If it is null (no stored match and
        // no earlier selection), nothing is rendered.
        setCurrentSelectedMethod(newSelection)
        newSelection?.let { model: PaymentMethodModel ->
            // notify the view about the selected payment method
            view?.render(ActionPaymentMethodSelect(model))

            // show the selected item
            val selectedPaymentMethodItem = mapPaymentMethodModel(model)
            // ActionPaymentMethodSelect is rendered first. This Ready then matches what
            // loadPaymentMethods shows with a selection: change is visible and both add buttons
            // are hidden.
            view?.render(Ready(selectedPaymentMethodItem, true, false, false))
        }
    }

    fun handleSelectAddCreditCard() {
        view?.render(ActionAddCreditCard)
    }

    fun handleSelectPayPal() {
        view?.render(ActionAddPaypal)
    }

    /**
     * Callers may pass only SessionCreditCard, StoredCreditCard or SessionPaypal, because any
     * other model throws.
     */
    fun mapPaymentMethodModel(model: PaymentMethodModel): PaymentMethodItem {
        return when (model) {
            is SessionCreditCard -> mapSessionCreditCard(model, DEFAULT)
            is StoredCreditCard -> mapStoredCreditCard(model, DEFAULT)
            is SessionPaypal -> mapSessionPaypal(model, DEFAULT)
            is StoredPaypal -> throw IllegalStateException("Stored Paypal method is not implemented yet!")
            else -> throw IllegalStateException("Model not supported: $model")
        }
    }

    fun mapSessionPaypal(paypal: SessionPaypal, type: Type): PaymentMethodItem {
        return PaymentMethodItem(
            token = paypal.token,
            title = paypal.username,
            subtitle = null,
            logoDrawableRes = getBrandLogo(paypal.brand),
            type = type
        )
    }

    fun mapSessionCreditCard(card: SessionCreditCard, type: Type): PaymentMethodItem {
        // Keeps the last four characters of the number. A number shorter than four characters
        // makes substring throw.
        val cardNumber = card.number.substring(card.number.length - 4, card.number.length)
        val token = card.token
        // The title is the "ends in" label, a space, then the four digits.
        val title = "%s %s".format(stringEndsIn, cardNumber)
        val subtitle = stringExpires + " " + getFormattedExpirationDate(card.expirationMonth, card.expirationYear)
        val imageResource = getBrandLogo(card.brand)

        return PaymentMethodItem(token, title, subtitle, logoDrawableRes = imageResource, type = type)
    }

    fun mapStoredCreditCard(card: StoredCreditCard, type: Type): PaymentMethodItem {
        val cardNumber = card.lastFourDigits
        val token = card.token
        val title = "$stringEndsIn $cardNumber"
        val subtitle = stringExpires + " " + getFormattedExpirationDate(card.expirationMonth, card.expirationYear)
        // A null expiry flag counts as not expired.
        val isExpired = card.isExpired ?: false
        val imageResource = getBrandLogo(card.brand)

        return PaymentMethodItem(token, title, subtitle, isExpired, imageResource, type)
    }

    @DrawableRes
    fun getBrandLogo(brand: Brand): Int =
        when (brand) {
            Brand.AMERICAN_EXPRESS -> R.drawable.logo24dp_amex
            Brand.MASTERCARD -> R.drawable.logo24dp_mastercard
            Brand.VISA -> R.drawable.logo24dp_visa
            Brand.PAYPAL -> R.drawable.logo56dp_paypal
            Brand.UNKNOWN -> R.drawable.logo24dp_generic
            else -> R.drawable.logo24dp_generic
        }

    /**
     * The month is zero-padded to two digits and the year is printed as given: (3, 2027) gives
     * "03/2027".
     */
    fun getFormattedExpirationDate(month: Int, year: Int): String {
        return "${month.toString().padStart(2, '0')}/$year"
    }
}
