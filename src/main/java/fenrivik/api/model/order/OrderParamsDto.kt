/*
 * Holds the parameters for placing an order from a cart: the newsletter and terms flags, optional
 * billing details, and the per-passenger checkout field groups. Each key uses @field so that Gson
 * reads the annotation from the backing field.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.BillingInfoDto

class OrderParamsDto(@field:SerializedName("cart_id")
                     val cartId: String,

                     @field:SerializedName("newsletter")
                     val isNewsletter: Boolean,

                     @field:SerializedName("accepts_terms")
                     val isTermsAccepted: Boolean,

                     @field:SerializedName("billing_info")
                     val billingInfo: BillingInfoDto?,

                     @field:SerializedName("passenger_checkout_fields")
                     val checkoutFields: List<OrderCheckoutFieldParamsDto>)
