/*
 * OkHttp interceptor that copies each outgoing request and adds client identification headers from
 * ApiConfig: API key, language, build number and version, device, OS, platform and instance id.
 * The Authorization header and the two feature-flag headers are added only when configured. The
 * rebuilt request, not the original, is passed down the chain.
 */
package fenrivik.api.internal.interceptor

import fenrivik.api.ApiConfig

import okhttp3.Interceptor
import okhttp3.Response

internal class ClientInfoInterceptor(private val config: ApiConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header already present on the incoming request is kept and a
        // second value is added alongside it.
        val requestBuilder = chain.request().newBuilder()
        if (config.basicAuthorization != null) {
            requestBuilder.addHeader("Authorization", config.basicAuthorization)
        }
        requestBuilder.addHeader("api-user-key", config.apiKey)
        requestBuilder.addHeader("Accept-Language", config.acceptedLanguage)
        requestBuilder.addHeader("api-client-build-number", config.buildNumber)
        requestBuilder.addHeader("api-client-device", config.deviceDetails)
        requestBuilder.addHeader("api-client-operating-system", config.osVersion)
        requestBuilder.addHeader("api-client-platform", config.platform)
        requestBuilder.addHeader("api-client-version", config.buildVersion)
        requestBuilder.addHeader("api-client-device-id", config.instanceId)
        // Flags are sent as "1" only when enabled. A disabled flag sends no header at all, not
        // "0".
        if(config.isDirectFlightEnabled) {
            requestBuilder.addHeader("direct-flight-enabled", "1")
        }
        if (config.isImsEnabled) {
            requestBuilder.addHeader("ims-feature-enabled", "1")
        }

        return chain.proceed(requestBuilder.build())
    }
}
