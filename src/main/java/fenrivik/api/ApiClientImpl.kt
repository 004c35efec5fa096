/*
 * Turns each ApiClient call into a Retrofit Call, runs it on config.dispatcher and maps the
 * outcome into an ApiResult. Three Retrofit services share one lazily built Gson and one base
 * OkHttpClient. tokensApi adds only client info and logging, and both TokensInterceptor instances
 * are built on it. fenriVikApi also sends an Api-Auth-Token header. paymentMethodsApi uses its own
 * base URL and a Bearer header. Every override delegates to invoke, which calls toApiResult to
 * turn the response body, the parsed error list or a thrown exception into a result.
 */
package fenrivik.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import fenrivik.api.customAdapter.CheckoutFieldAdapter
import fenrivik.api.customAdapter.CustomisationAdapter
import fenrivik.api.internal.interceptor.ClientInfoInterceptor
import fenrivik.api.internal.interceptor.TokensInterceptor
import fenrivik.api.internal.retrofit.FenriVikApi
import fenrivik.api.internal.retrofit.PaymentMethodsApi
import fenrivik.api.internal.retrofit.TokensApi
import fenrivik.api.model.StopDto
import fenrivik.api.model.cart.CartDto
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.api.model.cart.FieldDto
import fenrivik.api.model.customisations.CustomisationDto
import fenrivik.api.model.discount.DiscountDto
import fenrivik.api.model.error.ApiErrorList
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
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.aaronhe.threetengson.LocalDateConverter
import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

/**
 * All collaborators except loggingInterceptor are `by lazy`, so no client or service is built
 * until the first call that needs it. Kotlin's default lazy is synchronized, so concurrent first
 * calls build each one only once.
 */
@Suppress("BlockingMethodInNonBlockingContext") // blocking interface calls are run within `invoke`
internal class ApiClientImpl(
    private val config: ApiConfig,
    private val apiLogger: ApiLogger
) : ApiClient {

    /**
     * The same Gson serves request and response bodies for all three services and also parses
     * error bodies in toApiResult, so a change here affects all of them. With the underscore
     * naming policy, a field named tripId maps to the JSON key "trip_id".
     */
    private val gson: Gson by lazy {
        GsonBuilder().apply {
            setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            registerTypeAdapter(CustomisationDto::class.java, CustomisationAdapter())
            registerTypeAdapter(FieldDto::class.java, CheckoutFieldAdapter())
            registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
            registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        }.create()
    }

    private val gsonConverter: GsonConverterFactory by lazy {
        GsonConverterFactory.create(gson)
    }

    private val baseOkHttpClient: OkHttpClient by lazy {
        // A cache is attached only when config.cacheFile is non-null; passing null to the builder
        // leaves caching off.
        val cache: Cache? = config.cacheFile?.let { Cache(it, 100) }
        // The 30-second timeouts reach every derived client because newBuilder copies this
        // client's settings.
        OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }

    private val clientInfoInterceptor: ClientInfoInterceptor by lazy {
        ClientInfoInterceptor(config)
    }

    /**
     * Built eagerly at construction rather than lazily; it logs only when config.isDebugEnabled is
     * true.
     */
    private val loggingInterceptor = LoggingInterceptor.Builder()
        .loggable(config.isDebugEnabled)
        .setLevel(Level.BASIC)
        .request("Request")
        .response("Response")
        .build()

    private val tokensApi: TokensApi by lazy {
        // OkHttp runs application interceptors in the order they are added, so logging comes last
        // and sees the headers added before it.
        val httpClient = baseOkHttpClient.newBuilder()
            .addInterceptor(clientInfoInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        // Retrofit rejects a base URL whose path does not end in "/", so config.baseUrl must meet
        // that when this service is first built.
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverter)
            .build()
            .create<TokensApi>()
    }

    private val tokensInterceptor: TokensInterceptor by lazy {
        // The lambda selects which value from the token data becomes the header value, here
        // authToken sent as-is.
        TokensInterceptor(tokensApi, config, "Api-Auth-Token") { it.authToken }
    }

    private val paymentMethodTokensInterceptor: TokensInterceptor by lazy {
        // Same token source as tokensInterceptor, but the header value carries a prefix, so a
        // jwtToken of "abc" is sent as "Bearer abc".
        TokensInterceptor(tokensApi, config, "Authorization") { "Bearer ${it.jwtToken}" }
    }

    private val fenriVikApi: FenriVikApi by lazy {
        // The tokens interceptor sits between client info and logging, so logged requests already
        // carry both the client-info and token headers.
        val httpClient = baseOkHttpClient.newBuilder()
            .addInterceptor(clientInfoInterceptor)
            .addInterceptor(tokensInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverter)
            .build()
            .create<FenriVikApi>()
    }

    private val paymentMethodsApi: PaymentMethodsApi by lazy {
        // This client has no ClientInfoInterceptor and uses its own base URL, so it differs from
        // fenriVikApi in both host and headers.
        val httpClient = baseOkHttpClient.newBuilder()
            .addInterceptor(paymentMethodTokensInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        Retrofit.Builder()
            .baseUrl(config.paymentMethodsBaseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverter)
            .build()
            .create<PaymentMethodsApi>()
    }

    /**
     * Calling a Retrofit interface method only builds a Call; the network request happens later,
     * inside invoke on the dispatcher.
     */
    override suspend fun retrieveDiscountCards(): ApiResult<DiscountDto> = invoke(
        fenriVikApi.retrieveDiscounts()
    )

    override suspend fun createOauth(dto: OauthDto): ApiResult<TokenDataDto> = invoke(
        fenriVikApi.createOauth(dto)
    )

    /**
     * An empty success body comes back as ApiResult.Success(Unit) through the null-body branch of
     * toApiResult.
     */
    override suspend fun deletePassword(password: String): ApiResult<Unit> = invoke(
        fenriVikApi.deletePassword(password)
    )

    override suspend fun retrieveStops(query: String): ApiResult<List<StopDto>> = invoke(
        fenriVikApi.retrieveStops(query)
    )

    /**
     * The geolocation is split into separate latitude and longitude arguments next to the radius.
     */
    override suspend fun retrieveStopsByLocation(location: GeolocationDto, radius: Int): ApiResult<List<StopDto>> =
        invoke(
            fenriVikApi.retrieveStopsByLocation(location.latitude, location.longitude, radius)
        )

    override suspend fun createToken(dto: LoginCredentialsDto): ApiResult<TokenDataDto> = invoke(
        fenriVikApi.createToken(dto)
    )

    override suspend fun createUser(dto: UserParamsDto): ApiResult<TokenDataDto> = invoke(
        fenriVikApi.createUser(dto)
    )

    override suspend fun retrieveUser(): ApiResult<UserDto> = invoke(
        fenriVikApi.retrieveUser()
    )

    override suspend fun updateUser(dto: UserParamsDto): ApiResult<UserDto> = invoke(
        fenriVikApi.updateUser(dto)
    )

    override suspend fun createSearch(dto: SearchParamsDto): ApiResult<SearchIdentifierDto> = invoke(
        fenriVikApi.createSearch(dto)
    )

    /**
     * The search id, together with the from and to values, goes unchanged to getSearch.
     */
    override suspend fun retrieveSearch(id: String, from: String, to: String): ApiResult<SearchDto> {
        return invoke(
            fenriVikApi.getSearch(id, from, to)
        )
    }

    override suspend fun createTrip(id: String, dto: TripParamsDto): ApiResult<TripDto> {
        return invoke(fenriVikApi.createTrip(id, dto))
    }

    override suspend fun updateTrip(id: String, tripId: String, dto: TripParamsDto): ApiResult<TripDto> {
        return invoke(fenriVikApi.updateTrip(id, tripId, dto))
    }

    override suspend fun retrieveTrip(id: String, tripId: String): ApiResult<TripDto> {
        return invoke(fenriVikApi.retrieveTrip(id, tripId))
    }

    override suspend fun createCart(tripId: String, dto: CartParamsDto): ApiResult<CartDto> {
        return invoke(fenriVikApi.createCart(tripId, dto))
    }

    override suspend fun retrieveCart(tripId: String, cartId: String): ApiResult<CartDto> {
        return invoke(fenriVikApi.retrieveCart(tripId, cartId))
    }

    /**
     * Extra fare parameters are passed through as one preformatted string.
     */
    override suspend fun retrieveFareInfo(tripId: String, cartId: String, fareId: String, params: String): ApiResult<FareDto> {
        return invoke(fenriVikApi.retrieveFareInfo(tripId, cartId, fareId, params))
    }

    override suspend fun createOrder(cartId: String, dto: OrderParamsDto): ApiResult<OrderResponseDto> {
        return invoke(fenriVikApi.createOrder(cartId, dto))
    }

    override suspend fun retrieveOrder(id: String): ApiResult<OrderResponseDto> {
        return invoke(fenriVikApi.retrieveOrder(id))
    }

    override suspend fun retrieveOrders(): ApiResult<OrderListResponseDto> {
        return invoke(fenriVikApi.retrieveOrders())
    }

    override suspend fun retrieveOrderStatus(orderId: String): ApiResult<OrderStatusResponseDto> {
        return invoke(fenriVikApi.retrieveOrderStatus(orderId))
    }

    override suspend fun retrievePaymentTokens(): ApiResult<PaymentTokensDto> {
        return invoke(fenriVikApi.retrievePaymentTokens())
    }

    override suspend fun authorizePayment(dto: PaymentAuthParamsDto): ApiResult<PaymentAuthDto> {
        return invoke(fenriVikApi.authorizePayment(dto))
    }

    override suspend fun createPayment(dto: PaymentParamsDto): ApiResult<Any> {
        return invoke(fenriVikApi.createPayment(dto))
    }

    /**
     * The three payment-method calls use paymentMethodsApi, which means a different host and a
     * Bearer header instead of Api-Auth-Token.
     */
    override suspend fun retrievePaymentMethods(): ApiResult<List<StoredPaymentMethod>> {
        return invoke(paymentMethodsApi.retrievePaymentMethods())
    }

    override suspend fun createPaymentMethod(dto: CreatePaymentMethodParamsDto): ApiResult<StoredPaymentMethod> {
        return invoke(paymentMethodsApi.createPaymentMethod(dto))
    }

    override suspend fun deletePaymentMethod(id: String): ApiResult<Unit> {
        return invoke(paymentMethodsApi.deletePaymentMethod(id))
    }

    /**
     * Runs the call synchronously on the current thread, which is why it is reached through
     * invoke. A Call can execute only once, and each override builds a fresh one. Some overrides
     * declare T as Unit; for them a success with a null body becomes Success(Unit) through the
     * unchecked cast. On a non-2xx status, the error body is parsed as ApiErrorList, so a 404
     * whose body holds an errors array returns ApiResult.Error with that list.
     */
    fun <T> toApiResult(call: Call<T>): ApiResult<T> = try {
        val response = call.execute()
        if (response.isSuccessful) {
            // An empty body is reported as a success carrying Unit
            @Suppress("UNNECESSARY_SAFE_CALL", "UNCHECKED_CAST")
            response.body()?.let {
                ApiResult.Success(it)
            } ?: ApiResult.Success(Unit as T)
        } else {
            response.errorBody()?.charStream()?.let {
                val errors = gson.fromJson(it, ApiErrorList::class.java).errors
                // A missing errors field throws IllegalStateException here. The generic catch
                // below turns it into an ApiResult.Exception and reports it.
                checkNotNull(errors) { "Unsuccessful response has no errors" }
                ApiResult.Error(errors)
            } ?: error("Unsuccessful response has no body")
        }
    } catch (e: IOException) {
        // IOException covers network failures and timeouts. It is logged without a report, unlike
        // the other exceptions below.
        apiLogger.log(call.request().url().toString(), e)
        ApiResult.Exception(e)
    } catch (e: Exception) {
        // Any other exception, including Gson parse failures and the IllegalStateExceptions above,
        // is logged with a report and wrapped rather than rethrown.
        apiLogger.logWithReport(call.request().url().toString(), e)
        ApiResult.Exception(e)
    }

    /**
     * As an operator, this lets each override write invoke(call). The blocking execute in
     * toApiResult runs on config.dispatcher rather than on the caller's coroutine context.
     */
    suspend operator fun <T> invoke(call: Call<T>): ApiResult<T> =
        withContext(config.dispatcher) { toApiResult(call) }
}
