/*
 * Saves an Authorization by passing its tokens to the API configuration and then fetching the
 * current user, which is stored in user preferences. Within save the order is fixed: tokens go to
 * apiConfig before the user request is sent. Fetching the user blocks the calling thread through
 * runBlocking.
 */
package fenrivik.feature.auth.authorizations

import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.api.ApiResult
import fenrivik.api.model.login.TokenDataDto
import fenrivik.extension.log.logApiError
import fenrivik.model.mapper.UserMapperImpl
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.runBlocking

internal class AuthorizationStorageOnDiskImpl(
    private val apiConfig: ApiConfig,
    private val api: ApiClient,
    private val userPreferences: UserPreferences
) : AuthorizationStorageOnDisk {

    override fun save(authorization: Authorization) {
        apiConfig.updateTokens(
            TokenDataDto(
                authToken = authorization.authToken,
                authTokenRefresh = authorization.authTokenRefresh,
                authTokenExpiresAt = authorization.authTokenExpiresAt,
                jwtToken = authorization.jwtToken
            )
        )

        // A failed user fetch is only logged, so save returns normally and the login still
        // succeeds without stored user info.
        loadAndSaveUserData()
    }

    fun loadAndSaveUserData() {
        val apiResponse = runBlocking {
            api.retrieveUser()
        }

        when (apiResponse) {
            is ApiResult.Success -> {
                val user = UserMapperImpl.mapApiResponseUser(apiResponse.value)
                userPreferences.setUserInfo(user)
            }
            is ApiResult.Error -> {
                logApiError("failed to load userData with error", apiResponse)
            }
            is ApiResult.Exception -> {
                logApiError("failed to load userData with exception:${apiResponse.exception}", null)
            }
        }
    }
}
