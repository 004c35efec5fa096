/*
 * Closed set of rows the payment sheet lists: stored cards carrying their model, plus three
 * single-instance fixed entries.
 */
package fenrivik.feature.booking.guidance.presentation.widget.bottomsheet

import fenrivik.widget.paymentmethod.PaymentMethodItem

internal sealed class PaymentMethodListItem {
    class StoredCard(val model: PaymentMethodItem) : PaymentMethodListItem()
    object NewCard : PaymentMethodListItem()
    object Paypal : PaymentMethodListItem()
    object GooglePay : PaymentMethodListItem()
}
