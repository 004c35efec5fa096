/*
 * Creates one checkout passenger model per checkout field DTO, in input order, with each
 * passenger's field list converted by CheckoutFieldModelMapper.
 */
package fenrivik.model.mapper

import fenrivik.api.model.cart.CheckoutFieldDto
import fenrivik.model.CheckoutPassengerModel

class CheckoutPassengerModelMapper(private val checkoutFieldMapper: CheckoutFieldModelMapper) {

    fun map(checkoutFields: List<CheckoutFieldDto>): List<CheckoutPassengerModel> {
        val checkoutPassengers = arrayListOf<CheckoutPassengerModel>()
        checkoutFields.forEach {
            checkoutPassengers.add(mapCheckoutPassenger(it))
        }
        return checkoutPassengers
    }

    /**
     * Age becomes -1 when metadata or its age is missing and discount cards become empty, while
     * null tripIds or fields throw NullPointerException.
     */
    private fun mapCheckoutPassenger(dto: CheckoutFieldDto): CheckoutPassengerModel {
        return CheckoutPassengerModel(
            dto.metadata?.age ?: -1,
            dto.metadata?.discountCards ?: emptyList(),
            dto.isPrimaryPassenger, dto.tripIds!!,
            checkoutFieldMapper.map(dto.fields!!)
        )
    }

}
