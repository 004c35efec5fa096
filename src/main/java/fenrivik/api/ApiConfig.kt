/*
 * Abstract settings object for the API client: hosts, credentials, client-identifying strings,
 * feature flags, a coroutine dispatcher and an optional cache file. Subclasses supply token
 * storage through retrieveTokens and updateTokens, which the token interceptor reads before each
 * request and writes after a refresh.
 */
package fenrivik.api

import fenrivik.api.model.login.TokenDataDto

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher

abstract class ApiConfig(
    val baseUrl: String,
    val paymentMethodsBaseUrl: String,
    val basicAuthorization: String?,
    val apiKey: String,
    val acceptedLanguage: String,
    val buildVersion: String,
    val buildNumber: String,
    val osVersion: String,
    val deviceDetails: String,
    val platform: String,
    val isDebugEnabled: Boolean,
    val dispatcher: CoroutineDispatcher,
    val cacheFile: File?,
    val isImsEnabled: Boolean,
    val isDirectFlightEnabled: Boolean,
    val instanceId: String
) {
    /**
     * A null result means no tokens are stored, so requests go out without the token header and
     * are never refreshed.
     */
    abstract fun retrieveTokens(): TokenDataDto?
    abstract fun updateTokens(tokens: TokenDataDto)
}
