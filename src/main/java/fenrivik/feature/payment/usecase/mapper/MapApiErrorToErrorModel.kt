/*
 * Maps API errors to an ErrorModel by testing only the first error against predicates on its code,
 * message and data. The order of the when branches matters, because isPaymentError matches any
 * 10004 error on the payment resource.
 */
package fenrivik.feature.payment.usecase.mapper

import fenrivik.api.model.error.ApiError
import fenrivik.model.ErrorModel

/**
 * A null or empty list, or an error no predicate matches, yields ErrorModel.General.
 */
fun List<ApiError>?.mapToErrorModel() =
        this
                ?.firstOrNull()
                ?.let {
                    when {
                        it.isPaymentRejected() -> ErrorModel.PaymentRejected
                        it.isTokenAlreadyUsed() -> ErrorModel.PaymentTokenUsed
                        // Must follow the rejected and token checks: for example, a 10004 payment
                        // error whose message starts with payment.rejected satisfies both, and
                        // only the earlier branch keeps it PaymentRejected.
                        it.isPaymentError() -> ErrorModel.PaymentGeneral
                        it.isPaymentAlreadyPaid() -> ErrorModel.PaymentAlreadyPaid
                        // A 10004 error with resource payment reaches PaymentGeneral first, even
                        // when its property is the card number field.
                        it.isDiscountCardError() -> ErrorModel.BookingDiscountCardInvalid
                        it.isSeatReservationUnavailableError() -> ErrorModel.BookingSeatUnavailable
                        it.isFareUnavailable() -> ErrorModel.BookingFareUnavailable
                        else -> ErrorModel.General
                    }
                }
                ?: ErrorModel.General

fun ApiError.isPaymentRejected() =
        code == 10004
                && data?.resource == "payment"
                && (message ?: "").startsWith("payment.rejected")

fun ApiError.isTokenAlreadyUsed() =
        code == 10004
                && data?.resource == "payment"
                && (message ?: "").contains("Cannot use a payment_method_nonce more than once")

fun ApiError.isPaymentError() =
        code == 10004
                && data?.resource == "payment"

fun ApiError.isDiscountCardError() =
        code == 10004
                && data?.property == "de_bahn_bonus_card_number"

fun ApiError.isFareUnavailable() =
        code == 10006
                && message == "Fare unavailable"
                && data?.resource == "fare"

fun ApiError.isPaymentAlreadyPaid() =
        code == 10017
                && message == "Order Already Paid"
                && data?.resource == "order"


fun ApiError.isSeatReservationUnavailableError() =
        code == 10005
                && message == "Seat reservation unavailable"
                && data?.resource == "fare"
