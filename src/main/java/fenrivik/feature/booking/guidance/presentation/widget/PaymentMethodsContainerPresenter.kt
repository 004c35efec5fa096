/*
 * Drives the payment method picker and keeps the chosen method in SessionState, so it is shared
 * with other readers of that session. onUiEvent dispatches each event. Load renders a Ready
 * summary, ChangePaymentMethod renders a bottom sheet of stored credit cards with the chosen one
 * checked, and selecting an item writes it back to the session and re-renders. The add events for
 * PayPal, Google Pay and card only render an action model for the view to act on. Mapping helpers
 * turn each PaymentMethodModel subtype into a PaymentMethodItem with localized "ends in" and
 * "expires" labels and a logo. Every render goes through the nullable view, so events handled
 * while no view is attached produce no output.
 */
package fenrivik.feature.booking.guidance.presentation.widget

import androidx.annotation.DrawableRes
import fenrivik.common.helpers.ResourceHelper
import fenrivik.common.presentation.PresenterBase
import fenrivik.feature.booking.guidance.R
import fenrivik.feature.booking.guidance.presentation.PaymentMethodsAccessHelper
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.CHECKED
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.DEFAULT
import fenrivik.widget.paymentmethod.PaymentMethodItem.Type.LIST_ITEM

class PaymentMethodsContainerPresenter(
    private val resourceHelper: ResourceHelper,
    private val sessionState: SessionState,
    private val paymentMethodsAccessHelper: PaymentMethodsAccessHelper,
) : PresenterBase<PaymentMethodsContainerUiEvent, PaymentMethodsContainerUiModel>() {

    /**
     * Resolved on first use rather than at construction, then cached for the presenter's lifetime.
     */
    private val stringEndsIn by lazy { resourceHelper.getString(R.string.payment_methods_ends_in) }
    private val stringExpires by lazy { resourceHelper.getString(R.string.payment_methods_expires) }

    /** Temporary selected value from stored credit cards or a new one */
    private var currentSelectedMethod: PaymentMethodModel?
        get() = sessionState.paymentMethod
        set(value) { sessionState.paymentMethod = value }

    /**
     * Null when the session holds no stored list; callers use safe calls, so a null list yields an
     * empty sheet or no match.
     */
    private val storedPaymentMethods: List<PaymentMethodModel>?
        get() = sessionState.storedPaymentMethods

    public override fun onUiEvent(event: PaymentMethodsContainerUiEvent) {
        when (event) {
            is PaymentMethodsContainerUiEvent.Load -> loadPaymentMethods()
            PaymentMethodsContainerUiEvent.ChangePaymentMethod -> handleChangePaymentMethod()
            is PaymentMethodsContainerUiEvent.SelectPaymentMethod -> handleSelectPaymentMethod(event.item)
            PaymentMethodsContainerUiEvent.SelectPayPal -> handleSelectPayPal()
            PaymentMethodsContainerUiEvent.SelectGooglePay -> handleSelectGooglePay()
            PaymentMethodsContainerUiEvent.SelectAddCreditCard -> handleSelectAddCreditCard()
        }
    }

    private fun loadPaymentMethods() {
        // Once a method is chosen, every add option is hidden; otherwise each follows its flag.
        // For example, with no selection, PayPal enabled and card disabled, payPalAvailable is
        // true and creditCardAvailable is false.
        val hasPayment = currentSelectedMethod != null
        val paymentItem = currentSelectedMethod?.let { paymentMethod ->
            mapPaymentMethodModel(paymentMethod)
        }
        val creditCardAvailable = paymentMethodsAccessHelper.creditCardEnabled && !hasPayment
        val payPalAvailable = paymentMethodsAccessHelper.paypalEnabled && !hasPayment
        val googlePayAvailable = paymentMethodsAccessHelper.googlePayEnabled && !hasPayment
        view?.render(
            PaymentMethodsContainerUiModel.Ready(
                paymentItem,
                hasPayment,
                creditCardAvailable,
                payPalAvailable,
                googlePayAvailable
            )
        )
    }

    private fun handleChangePaymentMethod() {
        // Only StoredCreditCard entries are listed; other stored types are skipped. Unlike Ready,
        // the sheet passes the feature flags unchanged by the current selection.
        val paymentMethodItems = ArrayList<PaymentMethodItem>().apply {
            storedPaymentMethods
                ?.filterIsInstance(PaymentMethodModel.StoredCreditCard::class.java)
                ?.forEach { paymentMethod ->
                    val type =
                        if (paymentMethod.token == currentSelectedMethod?.token()) CHECKED
                        else LIST_ITEM
                    add(mapStoredCreditCard(paymentMethod, type))
                }
        }
        view?.render(
            PaymentMethodsContainerUiModel.ActionBottomSheet(
                paymentMethodItems,
                isCardEnabled = paymentMethodsAccessHelper.creditCardEnabled,
                isPaypalEnabled = paymentMethodsAccessHelper.paypalEnabled,
                isGooglePayEnabled = paymentMethodsAccessHelper.googlePayEnabled
            )
        )
    }

    private fun handleSelectPaymentMethod(item: PaymentMethodItem) {
        // Try to pick value from stored payment methods, if nothing found try to get "dynamic" field
        val value = storedPaymentMethods?.find { paymentMethod ->
            paymentMethod.token() == item.token
        } ?: currentSelectedMethod
        currentSelectedMethod = value

        // The selection action is rendered first, then Ready shows the chosen method with all add
        // options hidden, the same as Load with hasPayment true.
        value?.let { selectedMethod ->
            view?.render(PaymentMethodsContainerUiModel.ActionPaymentMethodSelect(selectedMethod))

            // Render UI after select
            view?.render(
                PaymentMethodsContainerUiModel.Ready(
                    mapPaymentMethodModel(selectedMethod),
                    true,
                    isAddPaypalVisible = false,
                    isAddNewCardVisible = false,
                    isAddGooglePayVisible = false
                )
            )
        }
    }

    private fun handleSelectPayPal() {
        view?.render(PaymentMethodsContainerUiModel.ActionAddPaypal)
    }

    private fun handleSelectGooglePay() {
        view?.render(PaymentMethodsContainerUiModel.ActionAddGooglePay)
    }

    private fun handleSelectAddCreditCard() {
        view?.render(PaymentMethodsContainerUiModel.ActionAddCreditCard)
    }

    private fun mapPaymentMethodModel(
        paymentMethodModel: PaymentMethodModel
    ): PaymentMethodItem {
        // With no else branch, this when expression must cover every subtype. A StoredPaypal
        // selection hits error(), which throws IllegalStateException during Load or selection.
        return when (paymentMethodModel) {
            is PaymentMethodModel.SessionCreditCard -> mapSessionCreditCard(paymentMethodModel, DEFAULT)
            is PaymentMethodModel.StoredCreditCard -> mapStoredCreditCard(paymentMethodModel, DEFAULT)
            is PaymentMethodModel.SessionPaypal -> mapSessionPaypal(paymentMethodModel, DEFAULT)
            is PaymentMethodModel.StoredPaypal -> error("Stored Paypal method is not implemented yet!")
            is PaymentMethodModel.GooglePay -> mapGooglePay(paymentMethodModel, DEFAULT)
        }
    }

    private fun mapSessionPaypal(
        paypal: PaymentMethodModel.SessionPaypal,
        type: PaymentMethodItem.Type
    ) = PaymentMethodItem(
        token = paypal.token,
        title = paypal.username,
        subtitle = null,
        logoDrawableRes = getBrandLogo(paypal.brand),
        type = type
    )

    private fun mapSessionCreditCard(
        creditCard: PaymentMethodModel.SessionCreditCard,
        type: PaymentMethodItem.Type
    ): PaymentMethodItem {
        // Keeps the last four characters, so "4111111111111111" gives "1111". A number shorter
        // than four characters makes substring throw StringIndexOutOfBoundsException.
        val lastDigits = creditCard.number.substring(
            startIndex = creditCard.number.length - 4,
            endIndex = creditCard.number.length
        )
        return PaymentMethodItem(
            token = creditCard.token,
            title = "%s %s".format(stringEndsIn, lastDigits),
            subtitle = "%s %s".format(
                stringExpires,
                getFormattedExpirationDate(
                    creditCard.expirationMonth,
                    creditCard.expirationYear
                )
            ),
            logoDrawableRes = getBrandLogo(creditCard.brand),
            type = type
        )
    }

    private fun mapStoredCreditCard(
        creditCard: PaymentMethodModel.StoredCreditCard,
        type: PaymentMethodItem.Type
    ) = PaymentMethodItem(
        token = creditCard.token,
        title = "%s %s".format(stringEndsIn, creditCard.lastFourDigits),
        subtitle = "%s %s".format(
            stringExpires,
            getFormattedExpirationDate(
                creditCard.expirationMonth,
                creditCard.expirationYear
            )
        ),
        isExpired = creditCard.isExpired ?: false,
        logoDrawableRes = getBrandLogo(creditCard.brand),
        type = type
    )

    private fun mapGooglePay(
        creditCard: PaymentMethodModel.GooglePay,
        type: PaymentMethodItem.Type
    ): PaymentMethodItem {
        return PaymentMethodItem(
            token = creditCard.token,
            title = "%s %s".format(stringEndsIn, creditCard.lastFourDigits),
            subtitle = "%s %s".format(
                stringExpires,
                getFormattedExpirationDate(
                    creditCard.expirationMonth,
                    creditCard.expirationYear
                )
            ),
            logoDrawableRes = R.drawable.logo24dp_gpay,
            type = type
        )
    }

    @DrawableRes
    private fun getBrandLogo(brand: PaymentMethodModel.Brand): Int {
        // Any Brand value not listed falls back to the generic logo, the same one UNKNOWN uses.
        return when (brand) {
            PaymentMethodModel.Brand.VISA -> R.drawable.logo24dp_visa
            PaymentMethodModel.Brand.PAYPAL -> R.drawable.logo56dp_paypal
            PaymentMethodModel.Brand.MASTERCARD -> R.drawable.logo24dp_mastercard
            PaymentMethodModel.Brand.AMERICAN_EXPRESS -> R.drawable.logo24dp_amex
            PaymentMethodModel.Brand.UNKNOWN -> R.drawable.logo24dp_generic
            else -> R.drawable.logo24dp_generic
        }
    }

    private fun getFormattedExpirationDate(month: Int, year: Int): String {
        // The month is zero-padded to two digits and the year is used as given, so month 3 and
        // year 27 give "03/27".
        return "${month.toString().padStart(2, '0')}/$year"
    }
}
