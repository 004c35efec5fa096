/*
 * Declares the Retrofit endpoints of the v3 service: stop lookup, searches, trips and fares,
 * carts, orders, payments, users and login tokens, each mapped to a DTO model. Each method only
 * builds a Call, and no request is sent until the caller executes or enqueues it. Retrofit
 * URL-encodes path values before putting them into the path. A nullable currency left null drops
 * that query parameter from the URL.
 */
package fenrivik.api.internal.retrofit

import fenrivik.api.model.StopDto
import fenrivik.api.model.cart.CartDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.discount.DiscountDto
import fenrivik.api.model.fare.FareDto
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.login.OauthDto
import fenrivik.api.model.login.TokenDataDto
import fenrivik.api.model.order.OrderListResponseDto
import fenrivik.api.model.order.OrderParamsDto
import fenrivik.api.model.order.OrderResponseDto
import fenrivik.api.model.order.OrderStatusResponseDto
import fenrivik.api.model.payment.PaymentAuthDto
import fenrivik.api.model.payment.PaymentAuthParamsDto
import fenrivik.api.model.payment.PaymentParamsDto
import fenrivik.api.model.payment.PaymentTokensDto
import fenrivik.api.model.search.SearchDto
import fenrivik.api.model.search.SearchIdentifierDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.api.model.trip.TripDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.api.model.user.UserDto
import fenrivik.api.model.user.UserParamsDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FenriVikApi {
    @GET("v3/carts/{cart_id}")
    fun retrieveCart(@Path("cart_id") cartId: String, @Query("currency") currency: String? = null): Call<CartDto>

    @GET("v3/discount_cards")
    fun retrieveDiscounts(): Call<DiscountDto>

    @GET("v3/trips/{trip_id}")
    fun retrieveTrip(@Path("trip_id") tripId: String, @Query("currency") currency: String? = null): Call<TripDto>

    /**
     * Each token fills one path segment, so a fare is addressed by trip, then segment, then fare.
     */
    @GET("v3/trips/{trip_id}/segments/{segment_token}/fares/{fare_token}")
    fun retrieveFareInfo(@Path("trip_id") tripId: String, @Path("segment_token") segmentToken: String, @Path("fare_token") fareToken: String, @Query("currency") currency: String? = null): Call<FareDto>

    /**
     * searchRequestId is required and non-null, while currency stays optional.
     */
    @GET("v3/searches/{search_id}")
    fun getSearch(@Path("search_id") searchId: String, @Query("search_request_id") searchRequestId: String, @Query("currency") currency: String? = null): Call<SearchDto>

    /**
     * Same path as retrieveStopsByLocation, and only the query parameters differ: here the stops
     * are matched by name.
     */
    @GET("v3/stops")
    fun retrieveStops(@Query("name") query: String): Call<List<StopDto>>

    /**
     * limit is passed on as given, with no check here for zero or negative values.
     */
    @GET("v3/stops")
    fun retrieveStopsByLocation(@Query("latitude") latitude: Float,
                                @Query("longitude") longitude: Float,
                                @Query("limit") limit: Int): Call<List<StopDto>>

    @GET("v3/users")
    fun retrieveUser(): Call<UserDto>

    @GET("v3/orders")
    fun retrieveOrders(): Call<OrderListResponseDto>

    @GET("v3/orders/{order_id}")
    fun retrieveOrder(@Path("order_id") orderId: String): Call<OrderResponseDto>

    @GET("v3/orders/{order_id}/status")
    fun retrieveOrderStatus(@Path("order_id") orderId: String): Call<OrderStatusResponseDto>

    @GET("v3/payments/new")
    fun retrievePaymentTokens(): Call<PaymentTokensDto>

    @POST("v3/users")
    fun createUser(@Body params: UserParamsDto): Call<TokenDataDto>

    /**
     * Unlike the retrieve calls, currency is required here, and also in createOrder, createTrip
     * and updateTrip.
     */
    @POST("v3/carts")
    fun createCart(@Query("currency") currencyCode: String, @Body params: CartParamsDto): Call<CartDto>

    @POST("v3/orders")
    fun createOrder(@Query("currency") currencyCode: String, @Body params: OrderParamsDto): Call<OrderResponseDto>

    @POST("v3/payments/authorize")
    fun authorizePayment(@Body params: PaymentAuthParamsDto): Call<PaymentAuthDto>

    /**
     * Typed as Call<Any>, so callers get no typed model for the response body.
     */
    @POST("v3/payments")
    fun createPayment(@Body params: PaymentParamsDto): Call<Any>

    @POST("v3/trips")
    fun createTrip(@Query("currency") currencyCode: String, @Body params: TripParamsDto): Call<TripDto>

    /**
     * A PUT to the trip's own path, carrying the same TripParamsDto body that createTrip posts.
     */
    @PUT("v3/trips/{trip_id}")
    fun updateTrip(@Path("trip_id") tripId: String, @Query("currency") currencyCode: String, @Body params: TripParamsDto): Call<TripDto>

    @PUT("v3/users")
    fun updateUser(@Body tripParams: UserParamsDto): Call<UserDto>

    @POST("v3/tokens")
    fun createToken(@Body tokenRequestData: LoginCredentialsDto): Call<TokenDataDto>

    /**
     * The email fills a path segment and is URL-encoded there, and Unit means the response body is
     * not read.
     */
    @DELETE("v3/passwords/{email}")
    fun deletePassword(@Path("email") email: String): Call<Unit>

    @POST("v3/o_auth")
    fun createOauth(@Body oauthRequestData: OauthDto): Call<TokenDataDto>

    /**
     * Returns only a SearchIdentifierDto; getSearch is the call that returns a SearchDto.
     */
    @POST("v3/searches")
    fun createSearch(@Body searchParams: SearchParamsDto): Call<SearchIdentifierDto>
}
