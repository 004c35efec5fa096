/*
 * Maps a card number to the app's payment brand, using the brand Stripe's CardUtils guesses from
 * the digits.
 */
package fenrivik.feature.payment.usecase.mapper

import com.stripe.android.CardUtils
import com.stripe.android.model.CardBrand
import fenrivik.model.PaymentMethodModel

fun mapStringToPaymentMethodBrand(cardNumber: String): PaymentMethodModel.Brand =
  when (CardUtils.getPossibleCardBrand(cardNumber)) {
    CardBrand.Visa -> PaymentMethodModel.Brand.VISA
    CardBrand.MasterCard -> PaymentMethodModel.Brand.MASTERCARD
    CardBrand.AmericanExpress -> PaymentMethodModel.Brand.AMERICAN_EXPRESS
    CardBrand.DinersClub -> PaymentMethodModel.Brand.DINERS
    CardBrand.Discover,
    CardBrand.JCB,
    CardBrand.UnionPay,
    CardBrand.Unknown -> PaymentMethodModel.Brand.UNKNOWN
    else -> PaymentMethodModel.Brand.UNKNOWN
  }
