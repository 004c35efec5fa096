/*
 * Translates the server's order status string into an OrderStatusModel. The two error statuses
 * carry the response errors, converted by the given ErrorModelMapper.
 */
package fenrivik.feature.payment.usecase.mapper

import fenrivik.api.model.order.OrderStatusResponseDto
import fenrivik.model.OrderStatusModel
import fenrivik.model.mapper.ErrorModelMapper

/**
 * Matching is exact and case-sensitive, so any other string, even "Paid", throws
 * IllegalStateException.
 */
fun OrderStatusResponseDto.toModel(errorMapper: ErrorModelMapper): OrderStatusModel =
  when (status) {
    "locked" -> OrderStatusModel.Locked
    "payment error" -> OrderStatusModel.PaymentError(errorMapper.map(errors))
    "booking error" -> OrderStatusModel.BookingError(errorMapper.map(errors))
    "unknown error" -> OrderStatusModel.UnexpectedError
    "new" -> OrderStatusModel.New
    "authorized" -> OrderStatusModel.Authorized
    "paid" -> OrderStatusModel.Paid
    else -> error("Unexpected order status")
  }
