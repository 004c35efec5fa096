/*
 * Declares the suspending calls the app makes to its backend for sign-in, user profile, stops,
 * discount cards, searches, carts, trips, orders, stored payment methods, payments and fares.
 * Every method wraps its payload in ApiResult, so callers unpack each response through that one
 * type. Each call is a suspend function, so it can only be invoked from a coroutine or from
 * another suspend function. Reading a cart or trip, and updating a trip, takes both an id and a
 * token string, while creating one takes an id and a params object.
 */
package fenrivik.api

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
import fenrivik.api.model.paymentmethods.create.CreatePaymentMethodParamsDto
import fenrivik.api.model.paymentmethods.list.StoredPaymentMethod
import fenrivik.api.model.search.SearchDto
import fenrivik.api.model.search.SearchIdentifierDto
import fenrivik.api.model.search.SearchParamsDto
import fenrivik.api.model.stops.GeolocationDto
import fenrivik.api.model.trip.TripDto
import fenrivik.api.model.trip.TripParamsDto
import fenrivik.api.model.user.UserDto
import fenrivik.api.model.user.UserParamsDto

import retrofit2.http.Body

interface ApiClient {
    /**
     * Password login, OAuth login and account creation all yield TokenDataDto, so the three entry
     * paths hand back the same token shape.
     */
    suspend fun createToken(credentials: LoginCredentialsDto): ApiResult<TokenDataDto>
    suspend fun createOauth(oauth: OauthDto): ApiResult<TokenDataDto>
    suspend fun createUser(@Body params: UserParamsDto): ApiResult<TokenDataDto>
    suspend fun updateUser(@Body params: UserParamsDto): ApiResult<UserDto>
    suspend fun retrieveUser(): ApiResult<UserDto>
    suspend fun retrieveStops(query: String): ApiResult<List<StopDto>>
    /**
     * Callers that pass only a location get a radius of 3.
     */
    suspend fun retrieveStopsByLocation(location: GeolocationDto, radius: Int = 3): ApiResult<List<StopDto>>
    suspend fun retrieveDiscountCards(): ApiResult<DiscountDto>
    suspend fun createSearch(params: SearchParamsDto): ApiResult<SearchIdentifierDto>
    /**
     * The search is read back by from, to and date strings rather than by the SearchIdentifierDto
     * that createSearch returns.
     */
    suspend fun retrieveSearch(from: String, to: String, date: String): ApiResult<SearchDto>
    suspend fun createCart(id: String, params: CartParamsDto): ApiResult<CartDto>
    suspend fun retrieveCart(id: String, token: String): ApiResult<CartDto>
    suspend fun createTrip(id: String, params: TripParamsDto): ApiResult<TripDto>
    suspend fun retrieveTrip(id: String, token: String): ApiResult<TripDto>
    suspend fun updateTrip(id: String, token: String, params: TripParamsDto): ApiResult<TripDto>
    suspend fun createOrder(id: String, @Body params: OrderParamsDto): ApiResult<OrderResponseDto>
    suspend fun retrieveOrder(id: String): ApiResult<OrderResponseDto>
    suspend fun deletePassword(id: String): ApiResult<Unit>
    suspend fun retrieveOrderStatus(id: String): ApiResult<OrderStatusResponseDto>
    suspend fun createPaymentMethod(params: CreatePaymentMethodParamsDto): ApiResult<StoredPaymentMethod>
    suspend fun deletePaymentMethod(id: String): ApiResult<Unit>
    suspend fun retrievePaymentMethods(): ApiResult<List<StoredPaymentMethod>>
    /**
     * The result is typed as Any, so callers must cast the payload before using it.
     */
    suspend fun createPayment(@Body params: PaymentParamsDto): ApiResult<Any>
    suspend fun retrieveOrders(): ApiResult<OrderListResponseDto>
    suspend fun retrievePaymentTokens(): ApiResult<PaymentTokensDto>
    suspend fun authorizePayment(params: PaymentAuthParamsDto): ApiResult<PaymentAuthDto>
    /**
     * All four arguments are plain strings, so nothing at compile time checks the date or time
     * format.
     */
    suspend fun retrieveFareInfo(
        from: String,
        to: String,
        date: String,
        time: String,
    ): ApiResult<FareDto>
}
