/*
 * Groups the tickets of one order under its orderId.
 */
package fenrivik.model

data class OrderModel constructor(val orderId: String, val tickets: List<TicketModel>)
