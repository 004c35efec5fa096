/*
 * Assembles a cart model from a cart DTO, handing conditions, passengers and the service fee to
 * injected mappers and copying the remaining fields directly.
 */
package fenrivik.model.mapper

import fenrivik.api.model.cart.CartDto
import fenrivik.model.CartModel

class CartModelMapper(
    private val conditionMapper: ConditionModelMapper,
    private val checkoutPassengerModelMapper: fenrivik.model.mapper.CheckoutPassengerModelMapper,
    private val moneyMapper: MoneyModelMapper,
) {
    /**
     * Null cartItems, any null tripId, id, checkoutFields or countryIsoCodes throw
     * NullPointerException; null condition lists become empty lists, and serviceFee stays null
     * when additionalFee or its serviceFee is absent.
     */
    fun map(dto: CartDto): CartModel =
        CartModel(
            tripIds = dto.cartItems!!.map { it.tripId!! },
            cartId = dto.id!!,
            generalConditions = conditionMapper.mapFromConditions(dto.generalConditions)
                ?: emptyList(),
            carrierConditions = conditionMapper.mapFromConditions(dto.carrierConditions)
                ?: emptyList(),
            checkoutPassengers = checkoutPassengerModelMapper.map(dto.checkoutFields!!),
            serviceFee = dto.additionalFee?.serviceFee?.let { moneyMapper.map(it) },
            countryIsoCodes = dto.countryIsoCodes!!,
            vehicleType = dto.vehicleType,
        )
}
