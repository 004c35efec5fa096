/*
 * Turns a list of API errors into a single ErrorModel by looking only at the first error.
 * mapToErrorModel pairs each numeric code with a predicate over the error's message and data
 * fields, and the first matching branch wins. When the list is null or empty, or no branch
 * matches, the result is ErrorModel.General. The predicates are private extension properties built
 * on the file-level String?.matches helper.
 */
package fenrivik.model.mapper

import fenrivik.api.model.error.ApiError
import fenrivik.model.ErrorModel

class ErrorModelMapper {

    /**
     * Any errors after the first are ignored, so their order in the API response decides the
     * result.
     */
    fun map(errors: List<ApiError>?): ErrorModel {
        return errors
                ?.firstOrNull()
                ?.let(::mapToErrorModel)
                ?: ErrorModel.General
    }

    private fun mapToErrorModel(e: ApiError): ErrorModel {
        // Branches are tested top to bottom, and several share a code, so order matters. For
        // example, a 10002 error that fails isTripNotFound but passes isSegmentNotFound maps to
        // SegmentNotFound. The broader predicates (isFareNotFound, isPaymentError) must stay below
        // the narrower ones for the same code, or they would capture those cases first. Any other
        // code falls to General.
        return when {
            e.code == 10001 && e.isInvalidCredentials -> ErrorModel.UserInvalidCredentials
            e.code == 10002 && e.isTripNotFound -> ErrorModel.TripNotFound
            e.code == 10002 && e.isSegmentNotFound -> ErrorModel.SegmentNotFound
            e.code == 10002 && e.isFareNotFound -> ErrorModel.FareNotFound
            e.code == 10004 && e.isPaymentRejected -> ErrorModel.PaymentRejected
            e.code == 10004 && e.isTokenAlreadyUsed -> ErrorModel.PaymentTokenUsed
            e.code == 10004 && e.isPaymentError -> ErrorModel.PaymentGeneral
            e.code == 10004 && e.isDiscountCardError -> ErrorModel.BookingDiscountCardInvalid
            e.code == 10004 && e.isEmailAlreadyTaken -> ErrorModel.UserEmailTaken
            e.code == 10005 && e.isSeatUnavailableError -> ErrorModel.BookingSeatUnavailable
            e.code == 10006 && e.isFareUnavailable -> ErrorModel.BookingFareUnavailable
            e.code == 10006 && e.isCacheResultOutdated -> ErrorModel.BookingCacheResultOutdated
            e.code == 10017 && e.isPaymentAlreadyPaid -> ErrorModel.PaymentAlreadyPaid
            e.code == 10026 && e.isPassengerAgeMismatch -> ErrorModel.BookingPassengerAgeMismatch
            else -> ErrorModel.General
        }
    }

    private val ApiError.isInvalidCredentials: Boolean
        get() = this.message.matches("invalid email or password")

    private val ApiError.isTripNotFound: Boolean
        get() = this.message.matches("not found") &&
                this.data?.type.matches("trip")

    private val ApiError.isSegmentNotFound: Boolean
        get() = this.message.matches("not found") &&
                this.data?.type.matches("segment")

    /**
     * Checks only the message, so on its own it would also accept trip and segment errors; it
     * relies on coming after those branches.
     */
    private val ApiError.isFareNotFound: Boolean
        get() = this.message.matches("not found")

    private val ApiError.isPaymentRejected: Boolean
        get() = this.message.matches("payment.rejected") &&
                this.data?.resource.matches("payment")

    private val ApiError.isTokenAlreadyUsed: Boolean
        get() = this.message.matches("cannot use a payment_method_nonce more than once") &&
                this.data?.resource.matches("payment")

    /**
     * Checks only the data resource, so every payment-rejected or token-used error also satisfies
     * this; those branches must come first.
     */
    private val ApiError.isPaymentError: Boolean
        get() = this.data?.resource.matches("payment")

    private val ApiError.isDiscountCardError: Boolean
        get() = this.data?.property.matches("de_bahn_bonus_card_number")

    private val ApiError.isEmailAlreadyTaken: Boolean
        get() = this.message.matches("already been taken")
                && this.data?.property.matches("email")

    private val ApiError.isSeatUnavailableError: Boolean
        get() = this.message.matches("seat reservation unavailable")
                && this.data?.resource.matches("fare")

    private val ApiError.isFareUnavailable: Boolean
        get() = this.message.matches("fare unavailable")
                && this.data?.resource.matches("fare")

    /**
     * Depends on the message alone; the 10006 code is what separates this from other agency
     * errors.
     */
    private val ApiError.isCacheResultOutdated: Boolean
        get() = this.message.matches("agency error")

    private val ApiError.isPaymentAlreadyPaid: Boolean
        get() = this.message.matches("order already paid")
                && this.data?.resource.matches("order")

    private val ApiError.isPassengerAgeMismatch: Boolean
        get() = this.message.matches("passengeragemismatcherror")
}

// Case-insensitive "contains"; a null receiver is treated as an empty string.
fun String?.matches(message: String): Boolean {
    return (this ?: "").contains(message, true)
}
