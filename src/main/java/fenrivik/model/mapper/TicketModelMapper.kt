/*
 * Turns order responses into TicketModel lists. Both entry points index the response's carriers by
 * slug and hand each order to mapWithHack, which groups the order's legs and fares by booking
 * token. Leg, fare, condition, document and bonus-card conversion is delegated to the injected
 * mappers. Carriers, orders, fares, legs and tickets must be present, or the non-null assertions
 * throw.
 */
package fenrivik.model.mapper

import fenrivik.api.model.CarrierDto
import fenrivik.api.model.TicketDto
import fenrivik.api.model.order.OrderDto
import fenrivik.api.model.order.OrderListResponseDto
import fenrivik.api.model.order.OrderResponseDto
import fenrivik.model.TicketModel

class TicketModelMapper(
    val fareMapper: FareModelMapper,
    val legMapper: LegModelMapper,
    val conditionMapper: ConditionModelMapper,
    val bonusCardMapper: BonusCardModelMapper,
    val documentMapper: DocumentModelMapper,
) {

    fun mapOrders(dto: OrderListResponseDto): List<TicketModel> {
        // associateBy keeps the last carrier when two share a slug, and a null slug throws.
        val carriersMap = dto.carriers!!.associateBy { it.slug!! }
        // flatMap concatenates the per-order ticket lists, so one order may yield zero or several
        // tickets.
        return dto.orders!!.flatMap { mapWithHack(it, carriersMap) }
    }

    fun mapOrder(dto: OrderResponseDto): List<TicketModel> {
        val carriersMap = dto.carriers!!.associateBy { it.slug!! }
        return mapWithHack(dto.order!!, carriersMap)
    }

    @Suppress("LongMethod")
    fun mapWithHack(
        dto: OrderDto,
        carriersMap: Map<String, CarrierDto>
    ): List<TicketModel> {
        // Splits an order into one TicketModel per booking token of its inclick fares
        val inclickFares = dto.fares!!.filter { it.kind == "inclick" }

        // Yields one ticket per distinct booking token of the inclick fares, and an order
        // without inclick fares gives an empty list.
        return inclickFares.map { it.bookingToken }.distinct().map { bookingToken ->
            val linkedLegs = dto.legs!!.filter { it.bookingToken == bookingToken }
            // Fares of any kind sharing the token are kept, not only inclick ones, so a token with
            // an inclick fare and another fare of a different kind yields two fare models.
            val linkedFares = dto.fares!!.filter { it.bookingToken == bookingToken }

            val inclickTicket = run {
                var inclickTicket: TicketDto? = null
                for (ticket in dto.tickets!!) {
                    if ((ticket.bookingTokens ?: emptyList()).contains(bookingToken)) {
                        inclickTicket = ticket
                        break
                    }
                }
                // Falls back to the first ticket when none carries this booking token
                inclickTicket ?: dto.tickets!!.first()
            }
            val legs = linkedLegs.map { legMapper.mapLegFromTicket(it, carriersMap) }
            val fares = linkedFares.map { fareMapper.map(it) }
            val conditions = conditionMapper.mapFromFares(linkedFares)

            // legs.first() throws NoSuchElementException if no leg carries the token. The price
            // comes from the order's inclickTotal, so every ticket of a multi-token order shows
            // the same total.
            TicketModel(
                orderId = dto.id!!,
                departureMetadata = legs.first().departureMetadata,
                arrivalMetadata = legs.last().arrivalMetadata,
                isCancelled = inclickTicket.isVoid,
                documents = documentMapper.map(inclickTicket),
                conditions = conditions,
                legs = legs,
                cancellationUrl = inclickTicket.cancellationUrl,
                farePriceAmount = dto.inclickTotal?.amount,
                farePriceCurrency = dto.inclickTotal?.currencyCode,
                referenceNumber = (inclickTicket.referenceNumbers ?: emptyList()).joinToString(),
                bonusCard = bonusCardMapper.map(dto.bookingInfo),
                fares = fares,
            )
        }
    }
}
