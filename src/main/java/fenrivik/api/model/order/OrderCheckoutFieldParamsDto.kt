/*
 * Groups a list of field parameters under one kind string, and OrderParamsDto sends a list of
 * these groups as passenger_checkout_fields.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

class OrderCheckoutFieldParamsDto(@field:SerializedName("kind")
                                        val kind: String,

                                        @field:SerializedName("fields")
                                        val fields: List<OrderFieldParamsDto>)
