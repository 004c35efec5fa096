/*
 * Refreshes login tokens with a bodiless PUT that sends the refresh token in the
 * Api-Auth-Token-Refresh header.
 */
package fenrivik.api.internal.retrofit

import fenrivik.api.model.login.TokenDataDto
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.PUT

internal interface TokensApi {
    @PUT("v3/tokens")
    fun updateToken(@Header("Api-Auth-Token-Refresh") authRefreshToken: String): Call<TokenDataDto>
}
