/*
 * OkHttp interceptor that attaches a token-derived header to each request and, on a 401, refreshes
 * tokens once and retries. headerKey and the headerValue function decide which header carries the
 * tokens. The refresh makes a synchronous TokensApi call with the refresh token, stores the result
 * through updateTokens, and then replays the request with the new header.
 */
package fenrivik.api.internal.interceptor

import fenrivik.api.ApiConfig
import fenrivik.api.internal.retrofit.TokensApi
import fenrivik.api.model.login.TokenDataDto

import okhttp3.Interceptor
import okhttp3.Response

internal class TokensInterceptor(
    private val tokenApi: TokensApi,
    private val config: ApiConfig,
    private val headerKey: String,
    private val headerValue: (
        tokenData: TokenDataDto
    ) -> String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val currentTokens = config.retrieveTokens()
        val header = currentTokens?.let { headerValue.invoke(it) }
        if (header != null && currentTokens != null) {
            requestBuilder.addHeader(headerKey, header)
        }
        val response = chain.proceed(requestBuilder.build())
        // With no stored tokens there is nothing to refresh, so even a 401 is returned unchanged.
        if (currentTokens == null || response.code() != 401) {
            return response
        }
        // body() is null for an unsuccessful refresh response, so the !! makes this line throw in
        // that case.
        val newToken = tokenApi.updateToken(currentTokens.authTokenRefresh).execute().body()!!
        config.updateTokens(newToken)
        val newRequestBuilder = response.request().newBuilder()
        // The old value is removed first so the retry carries a single header rather than both the
        // old and the new value.
        newRequestBuilder.removeHeader(headerKey)
        newRequestBuilder.addHeader(headerKey, headerValue.invoke(newToken))
        val newRequest = newRequestBuilder.build()
        // The 401 response is closed before the retry so its connection is released.
        response.close()

        return chain.proceed(newRequest)
    }
}
