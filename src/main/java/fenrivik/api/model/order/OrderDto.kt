/*
 * Holds a full order as Gson reads it, either alone or inside the response wrappers: the chosen
 * fares, the legs, the tickets, several MoneyDto prices, the payment methods and the customer's
 * choices. Nearly every property is nullable and defaults to null, so callers cannot tell a
 * missing key from an absent value.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.BillingInfoDto
import fenrivik.api.model.BookingInfoDto
import fenrivik.api.model.MoneyDto
import fenrivik.api.model.TicketDto
import fenrivik.api.model.fare.FareDto

class OrderDto {
    @SerializedName("billing_info")
    var billingInfo: BillingInfoDto? = null

    @SerializedName("booking_info")
    var bookingInfo: BookingInfoDto? = null

    @SerializedName("fares")
    var fares: List<FareDto>? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("inclick_discount")
    var inclickDiscount: MoneyDto? = null

    @SerializedName("inclick_price")
    var inclickPrice: MoneyDto? = null

    @SerializedName("inclick_total")
    var inclickTotal: MoneyDto? = null

    /**
     * As a nullable Boolean this flag has three states: true, false, or not sent.
     */
    @SerializedName("three_d_secure")
    var is3DSecureEnable:  Boolean? = null

    @SerializedName("newsletter")
    var isNewsletter: Boolean? = null

    /**
     * Unlike the other flags, this one is non-null, so a missing paid key reads as false.
     */
    @SerializedName("paid")
    var isPaid: Boolean = false

    @SerializedName("accepts_terms")
    var isTermsAccepted: Boolean? = null

    @SerializedName("legs")
    var legs: List<OrderLegDto>? = null

    @SerializedName("outclick_price")
    var outclickPrice: MoneyDto? = null

    @SerializedName("payment_methods")
    var paymentMethods: List<String>? = null

    @SerializedName("search_id")
    var searchId: String? = null

    @SerializedName("service_fee_amount")
    var serviceFeeAmount: Int? = null

    @SerializedName("tickets")
    var tickets: List<TicketDto>? = null
}
