/*
 * Lists, adds and removes stored payment methods. Create returns the stored entry, and delete
 * picks one entry by its token.
 */
package fenrivik.api.internal.retrofit

import fenrivik.api.model.paymentmethods.create.CreatePaymentMethodParamsDto
import fenrivik.api.model.paymentmethods.list.StoredPaymentMethod
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths carry no v3 prefix, unlike FenriVikApi. They resolve against this interface's Retrofit
 * base URL.
 */
internal interface PaymentMethodsApi {
    @GET("payment_methods/v1")
    fun retrievePaymentMethods(): Call<List<StoredPaymentMethod>>

    @POST("payment_methods/v1")
    fun createPaymentMethod(@Body request: CreatePaymentMethodParamsDto): Call<StoredPaymentMethod>

    /**
     * The token is the path segment that selects which stored method is removed, and Unit discards
     * the response body.
     */
    @DELETE("payment_methods/v1/{token}")
    fun deletePaymentMethod(@Path("token") token: String): Call<Unit>
}
