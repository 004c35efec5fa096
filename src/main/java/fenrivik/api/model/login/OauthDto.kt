/*
 * Wraps a provider token for Gson. The sealed Provider offers facebook and google, and the JSON
 * carries the provider's name string, not the object.
 */
package fenrivik.api.model.login

import com.google.gson.annotations.SerializedName

class OauthDto(provider: Provider, token: String) {
    @SerializedName("provider")
    val provider: String = provider.name

    @SerializedName("token")
    val token: String = token

    sealed class Provider(val name: String) {
        object FACEBOOK: Provider("facebook")
        object GOOGLE: Provider("google")
    }
}
