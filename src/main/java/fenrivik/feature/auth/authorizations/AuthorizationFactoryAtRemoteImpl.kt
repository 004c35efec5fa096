/*
 * Turns login credentials or an OAuth provider token into an Authorization by calling the API
 * client and copying its token data. Both methods block the calling thread with runBlocking until
 * the suspending request finishes. They then branch on the three ApiResult outcomes. On success
 * the four token fields are copied across unchanged; on error or exception the failure is logged
 * and null is returned.
 */
package fenrivik.feature.auth.authorizations

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.login.LoginCredentialsDto
import fenrivik.api.model.login.OauthDto
import fenrivik.api.model.login.TokenDataDto
import fenrivik.extension.log.logApiError
import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password
import kotlinx.coroutines.runBlocking

internal class AuthorizationFactoryAtRemoteImpl(
    private val api: ApiClient
) : AuthorizationFactoryAtRemote {

    override fun create(email: Email, password: Password): Authorization? {
        // Blocks the caller until the request returns, so this method is synchronous even though
        // the API call suspends.
        val apiResponse = runBlocking {
            api.createToken(LoginCredentialsDto(email.address, password.value.content))
        }

        return when (apiResponse) {
            is ApiResult.Success -> with(apiResponse.value) {
                Authorization(authToken, authTokenExpiresAt, authTokenRefresh, jwtToken)
            }
            is ApiResult.Error -> {
                logApiError("auth failed with error", apiResponse)
                null
            }
            is ApiResult.Exception -> {
                // An exception result carries no response, so only the exception text goes into
                // the message and null is passed in its place.
                logApiError("auth failed with exception:${apiResponse.exception}", null)
                null
            }
        }
    }

    override fun create(provider: OauthProvider, token: String): Authorization? {
        // The when is exhaustive, so adding an OauthProvider value forces a new branch here.
        val oauthProvider = when (provider) {
            OauthProvider.FACEBOOK -> OauthDto.Provider.FACEBOOK
            OauthProvider.GOOGLE   -> OauthDto.Provider.GOOGLE
        }

        val apiResponse = runBlocking {
            api.createOauth(OauthDto(oauthProvider, token))
        }

        return when (apiResponse) {
            is ApiResult.Success -> with(apiResponse.value) {
                Authorization(authToken, authTokenExpiresAt, authTokenRefresh, jwtToken)
            }
            is ApiResult.Error -> {
                logApiError("auth failed with error", apiResponse)
                null
            }
            is ApiResult.Exception -> {
                logApiError("auth failed with exception:${apiResponse.exception}", null)
                null
            }
        }
    }
}
