/*
 * Closed set of order statuses: error cases carry an ErrorModel, the others are singletons, and
 * Exposable tags New, Paid and every OrderError.
 */
package fenrivik.model

sealed class OrderStatusModel {

    /**
     * The error parameter is not stored here.
     */
    sealed class OrderError(error: ErrorModel) : OrderStatusModel(), Exposable

    data class PaymentError(val error: ErrorModel) : OrderError(error)
    data class BookingError (val error: ErrorModel) : OrderError(error)

    object New : OrderStatusModel(), Exposable
    object Locked : OrderStatusModel()
    object Authorized : OrderStatusModel()
    object Paid : OrderStatusModel(), Exposable
    object UnexpectedError : OrderStatusModel()

    interface Exposable

}
