/*
 * Builds order status responses by hand and maps them with toModel and an ErrorModelMapper, with
 * no Android runner involved. One test maps each status string, and the other checks the mapper on
 * its own.
 */
package fenrivik.feature.payment

import fenrivik.api.model.error.ApiError
import fenrivik.api.model.error.ApiErrorData
import fenrivik.api.model.order.OrderStatusResponseDto
import fenrivik.feature.payment.usecase.mapper.toModel
import fenrivik.model.ErrorModel
import fenrivik.model.OrderStatusModel
import fenrivik.model.mapper.ErrorModelMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The outcomes of an order's payment status: what the payment run does next rests on them.
 */
class PaymentStatusTest {

    /**
     * Every response gets the errors passed here, which is an empty list for the plain statuses.
     */
    private fun status(status: String, vararg errors: ApiError) =
        OrderStatusResponseDto().apply { id = "order1"; this.status = status; this.errors = errors.toList() }.toModel(ErrorModelMapper())

    private val rejected = ApiError(10004, "payment.rejected", ApiErrorData(resource = "payment"))

    @Test
    fun eachStatusHasItsOutcomeAndErrorsKeepTheirCause() {
        assertEquals(listOf(OrderStatusModel.New, OrderStatusModel.Locked, OrderStatusModel.Authorized, OrderStatusModel.Paid, OrderStatusModel.UnexpectedError),
            listOf("new", "locked", "authorized", "paid", "unknown error").map { status(it) })
        assertEquals(OrderStatusModel.PaymentError(ErrorModel.PaymentRejected), status("payment error", rejected))
        assertEquals(OrderStatusModel.BookingError(ErrorModel.BookingFareUnavailable),
            status("booking error", ApiError(10006, "Fare unavailable", ApiErrorData(resource = "fare"))))
        // Matching is case sensitive: an unmatched string such as "Paid" throws rather than
        // falling to UnexpectedError, which only "unknown error" gives.
        assertTrue(runCatching { status("Paid") }.isFailure)
    }

    @Test
    fun aRejectedPaymentIsToldApartFromOtherPaymentErrors() {
        val mapper = ErrorModelMapper()
        assertEquals(ErrorModel.PaymentRejected, mapper.map(listOf(rejected)))
        // Both errors share code 10004 and the payment resource, so only the message tells a
        // rejection from a general payment error; a null list maps to General.
        assertEquals(ErrorModel.PaymentGeneral, mapper.map(listOf(ApiError(10004, "payment.failed", ApiErrorData(resource = "payment")))))
        assertEquals(ErrorModel.General, mapper.map(null))
    }
}
