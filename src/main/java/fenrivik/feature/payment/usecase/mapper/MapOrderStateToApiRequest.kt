/*
 * Turns the current order state into the API order request. mapOrderToDto copies the cart id and
 * the two consent flags, then hands billing to mapOrderBilling and each passenger field map to
 * mapCheckoutField.
 */
package fenrivik.feature.payment.usecase.mapper

import fenrivik.api.model.BillingInfoDto
import fenrivik.api.model.order.OrderCheckoutFieldParamsDto
import fenrivik.api.model.order.OrderFieldParamsDto
import fenrivik.api.model.order.OrderParamsDto
import fenrivik.model.BillingModel
import fenrivik.model.OrderState

/**
 * Throws IllegalArgumentException when the cart or its id is null. Missing billing stays null, and
 * missing passenger fields become an empty list.
 */
fun mapOrderToDto(orderState: OrderState): OrderParamsDto =
  OrderParamsDto(
    cartId = requireNotNull( orderState.cart?.cartId ){ "CartId expected" },
    isNewsletter = orderState.subscribeToNewsletter,
    isTermsAccepted = orderState.acceptedTermsAndConditions,
    billingInfo = orderState.billing?.let { mapOrderBilling(it) },
    checkoutFields = orderState.passengerFields?.flatMapIndexed { index, map ->
      if (index == 0) {
        // Only index 0 is tagged "primary_passenger", and each later map gets
        // "additional_passenger". A null map is dropped, so the maps [a, null, c] yield two
        // checkout fields.
        mapCheckoutField(map,"primary_passenger")?.let { listOf(it) }
      } else {
        mapCheckoutField(map,"additional_passenger")?.let { listOf(it) }
      }.orEmpty()
    }.orEmpty()
  )

fun mapOrderBilling(model: BillingModel): BillingInfoDto =
  BillingInfoDto(
    invoiceReceiver = model.name,
    company = model.company,
    addressLine1 = model.addressLine1,
    addressLine2 = model.addressLine2,
    postCode = model.postCode,
    city = model.city,
    countryIsoCode = model.countryIsoCode
  )

fun mapCheckoutField(map: Map<String, String>?, rideSegmentKey: String): OrderCheckoutFieldParamsDto? =
  map?.let {
    OrderCheckoutFieldParamsDto(
      kind = rideSegmentKey,
      fields = map.map { OrderFieldParamsDto(it.key, it.value) },
    )
  }
