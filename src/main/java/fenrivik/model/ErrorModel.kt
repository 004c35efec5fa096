/*
 * Lists the app's error kinds, each with a fixed numeric id. The ids are grouped by hundreds, one
 * block per area, such as booking, Stripe, payment, search and user. A raw id is turned back into
 * a constant with fromId.
 */
package fenrivik.model

enum class ErrorModel(val errorId: Int) {
    General(1),
    Connectivity(2),

    BookingSeatUnavailable(100),
    BookingFareUnavailable(101),
    BookingFareSoldOut(102),
    BookingLegUnavailable(103),
    BookingDiscountCardInvalid(104),
    BookingPassengerAgeMismatch(105),
    BookingCacheResultOutdated(106),

    StripeConnectivity(200),
    StripeException(201),
    StripeSource(202),
    StripeCardNumber(203),
    StripeCardExpiration(204),
    StripeCardCvc(205),
    StripeCardTest(206),

    PaymentGeneral(300),
    PaymentRejected(301),
    PaymentAlreadyPaid(302),
    PaymentTokenUsed(303),

    SearchInvalid(400),

    FareNotFound(500),
    SegmentNotFound(501),
    TripNotFound(502),

    UserEmailTaken(600),
    UserInvalidCredentials(601),

    BookmarksOutdated(700),
    BookmarksWithDifferentCurrencies(701),

    LocationUnknown(1000);


    companion object {
        /**
         * Searches all constants one by one for a matching errorId and returns null if none
         * matches. For example, fromId(301) gives PaymentRejected and fromId(3) gives null.
         */
        fun fromId(id: Int) = values().find { it.errorId == id }
    }
}
