/*
 * Models one payment list row; the adapter picks a view type, and the sheet picks a listener call,
 * for each subtype.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods.widget

import fenrivik.widget.paymentmethod.PaymentMethodItem

sealed class PaymentMethodListItem {

    class StoredCard(val model: PaymentMethodItem) : PaymentMethodListItem()

    object NewCard : PaymentMethodListItem()

    object Paypal : PaymentMethodListItem()

}
